/*
 * Turns ChatUIModel items into chat list rows, choosing a placeholder or a full chat row for each
 * item by its viewType. DiffEaseAdapter diffs each new list with the callback from
 * getDiffCallback. A row keeps its identity while both chatId and viewType match, and it is
 * redrawn when the models differ by equality. ChatHolder fills every view on a full bind and
 * rewrites only the time on a payload bind. Clicks and long clicks go to the constructor
 * callbacks, and each chat row attached to the window calls the optional tracker.
 */
package me.parlor.presentation.ui.screens.chat.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.quameza.diffease.base.BaseViewHolder
import com.quameza.diffease.base.DiffEaseAdapter
import com.quameza.diffease.base.DiffResultCallback
import me.parlor.R
import me.parlor.databinding.ItemChatListPlaceHolderBinding
import me.parlor.databinding.ItemChatListRegularBinding
import me.parlor.domain.data.entity.chat.ChatMessageType
import me.parlor.domain.data.entity.chat.ChatUIModel
import me.parlor.domain.data.entity.chat.IMessage
import me.parlor.domain.data.entity.chat.Type

/**
 * The chat list's rows: chats and invites (a badge marks an invite), and the shimmering
 * placeholders shown until the first list arrives. trackViewWhenAppeared runs when a row appears.
 */
class ChatsAdapter(
    private val onItemClicked: (ChatUIModel) -> Unit,
    private val onItemLongClicked: (ChatUIModel) -> Unit,
    private val trackViewWhenAppeared: (() -> Unit)? = null,
) : DiffEaseAdapter<ChatUIModel, BaseViewHolder<ChatUIModel>>() {

    /**
     * Reads the adapter's current list directly, so an out-of-range position throws.
     */
    fun getItem(position: Int): ChatUIModel = items[position]

    override fun getItemViewType(position: Int): Int = items[position].viewType

    /**
     * Only VIEW_TYPE_PLACEHOLDER gets the placeholder layout; every other view type, whatever its
     * value, gets a chat row.
     */
    override fun inflate(inflater: LayoutInflater, viewGroup: ViewGroup?, viewType: Int): BaseViewHolder<ChatUIModel> =
        if (viewType == VIEW_TYPE_PLACEHOLDER) PlaceholderHolder(ItemChatListPlaceHolderBinding.inflate(inflater, viewGroup, false))
        else ChatHolder(ItemChatListRegularBinding.inflate(inflater, viewGroup, false))

    override fun <TInput : ChatUIModel> getDiffCallback(
        oldItems: List<ChatUIModel>,
        newItems: List<TInput>,
    ): DiffResultCallback<ChatUIModel, TInput> = object : DiffResultCallback<ChatUIModel, TInput>(oldItems, newItems) {
        // Both the id and the view type must match, so a placeholder and a chat row with the same
        // chatId count as different items.
        override fun compareItems(oldItem: ChatUIModel?, newItem: TInput?) =
            oldItem?.chatId == newItem?.chatId && oldItem?.viewType == newItem?.viewType

        override fun compareContent(oldItem: ChatUIModel?, newItem: TInput?) = oldItem == newItem
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder<ChatUIModel>) {
        super.onViewAttachedToWindow(holder)
        // Placeholders are skipped, so the tracker runs once per chat row attachment, again each
        // time a row scrolls back into view.
        if (holder is ChatHolder) trackViewWhenAppeared?.invoke()
    }

    private class PlaceholderHolder(binding: ItemChatListPlaceHolderBinding) : BaseViewHolder<ChatUIModel>(binding)

    private inner class ChatHolder(private val binding: ItemChatListRegularBinding) : BaseViewHolder<ChatUIModel>(binding) {

        /**
         * After the base payload handling, only the time text is refreshed on this path.
         */
        override fun bind(current: ChatUIModel, payloads: MutableList<Any>) {
            super.bind(current, payloads)
            bindTime(current)
        }

        override fun bind(current: ChatUIModel) {
            super.bind(current)
            binding.elemChatListContactName.text = current.title
            // An invite shows the fixed invite text instead of the last message, and a chat with
            // no last message shows an empty line.
            binding.elemChatListLastMsg.text =
                if (current.isInvite) getString(R.string.invited_you_to_chat) else current.lastMessage?.let(::lastMessageText).orEmpty()
            binding.inviteBadge.visibility = if (current.isInvite) View.VISIBLE else View.GONE
            binding.hasUnreadMessagesImageView.visibility = if (current.unreadCount > 0) View.VISIBLE else View.GONE
            // The count text is set even when the badge is hidden for zero unread messages.
            binding.hasUnreadMessagesImageView.text = current.unreadCount.toString()
            // The online value is compared with true, so a null value hides the online dot.
            binding.elemChatListIvOnline.visibility = if (current.isOnline.value == true) View.VISIBLE else View.GONE
            Glide.with(binding.elemChatListIv).load(current.iconURL).into(binding.elemChatListIv)
            binding.root.setOnClickListener { onItemClicked(current) }
            binding.root.setOnLongClickListener { onItemLongClicked(current); true }
            bindTime(current)
        }

        /** As the first commit's chat rows: a photo reads "Image", a gift as got or sent. */
        private fun lastMessageText(message: IMessage): String = when (message.messageType) {
            Type(ChatMessageType.PHOTO) -> getString(R.string.image)
            Type(ChatMessageType.GIFT_STARS), Type(ChatMessageType.GIFT_KISSES), Type(ChatMessageType.GIFT_HEARTS) ->
                getString(if (message.isOutgoing) R.string.chat_gift_sent else R.string.chat_got_gift)
            else -> message.text
        }

        private fun bindTime(current: ChatUIModel) {
            binding.elemChatListLastMsgDiff.text = current.lastMessage?.formattedSentAtDate.orEmpty()
        }
    }

    companion object {
        /** Placeholder rows, shown while the chats load. */
        const val VIEW_TYPE_PLACEHOLDER = -1
    }
}
