/*
 * Renders a chat's IMessage list by mapping each viewType to a layout. Each layout gets a
 * MessageHolder set up with whichever text, time, photo and gift views that layout has. Diffing
 * treats two messages as the same item while id and viewType match, and redraws them when they
 * differ by equality. A tap on any bound row calls the handler stored by setOnActionProcessing, if
 * one is set, passing the tapped view and its message.
 */
package me.parlor.presentation.ui.screens.chat.message.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.quameza.diffease.base.BaseViewHolder
import com.quameza.diffease.base.DiffEaseAdapter
import com.quameza.diffease.base.DiffResultCallback
import java.time.format.DateTimeFormatter
import me.parlor.R
import me.parlor.databinding.ItemChatMeessageLoaderBinding
import me.parlor.databinding.ItemDateMeessageHeaderBinding
import me.parlor.databinding.ItemGiftMessageReceiverBinding
import me.parlor.databinding.ItemGiftMessageSenderBinding
import me.parlor.databinding.ItemPhotoMessageReceiverBinding
import me.parlor.databinding.ItemPhotoMessageSenderBinding
import me.parlor.databinding.ItemTextMessageReceiverBinding
import me.parlor.databinding.ItemTextMessageSenderBinding
import me.parlor.domain.data.entity.chat.ChatMessageType
import me.parlor.domain.data.entity.chat.IMessage
import me.parlor.domain.data.entity.chat.Type
import me.parlor.presentation.ui.base.adapter.base.ViewType

/**
 * A chat's messages by view type (MessageEntity): 200 sending, 201 day header, 202-204 sent text,
 * photo and gift, 205-207 received text, photo and gift. A tap on a message goes to the action set
 * with setOnActionProcessing.
 */
class ChatAdapter : DiffEaseAdapter<IMessage, BaseViewHolder<IMessage>>() {

    /**
     * Null until setOnActionProcessing runs, so taps before then do nothing. Rows read this field
     * at tap time, so a handler set later also applies to rows already bound.
     */
    private var onAction: ((View, IMessage) -> Unit)? = null

    fun setOnActionProcessing(action: (View, IMessage) -> Unit) {
        onAction = action
    }

    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun <TInput : IMessage> getDiffCallback(
        oldItems: List<IMessage>,
        newItems: List<TInput>,
    ): DiffResultCallback<IMessage, TInput> = object : DiffResultCallback<IMessage, TInput>(oldItems, newItems) {
        override fun compareItems(oldItem: IMessage?, newItem: TInput?) =
            oldItem?.id == newItem?.id && oldItem?.viewType == newItem?.viewType

        override fun compareContent(oldItem: IMessage?, newItem: TInput?) = oldItem == newItem
    }

    override fun inflate(inflater: LayoutInflater, viewGroup: ViewGroup?, viewType: Int): BaseViewHolder<IMessage> =
        when (viewType) {
            ViewType.Chat.DECORATOR_LOADING -> PlainHolder(ItemChatMeessageLoaderBinding.inflate(inflater, viewGroup, false))
            ViewType.Chat.DECORATOR_DATE_HEADER -> ItemDateMeessageHeaderBinding.inflate(inflater, viewGroup, false).let {
                // Header rows replace the default text lookup with the send time formatted as day
                // and full month name in the default locale, for example "5 March".
                MessageHolder(it, text = it.textView) { message -> message.sentAt.iso.format(DAY_FORMAT) }
            }
            ViewType.Chat.SENDER_TEXT_MESSAGE_HOLDER -> ItemTextMessageSenderBinding.inflate(inflater, viewGroup, false).let {
                MessageHolder(it, it.textView, it.timeTextView)
            }
            ViewType.Chat.SENDER_PHOTO_MESSAGE_HOLDER -> ItemPhotoMessageSenderBinding.inflate(inflater, viewGroup, false).let {
                // Photo rows pass no text view, so only the time and the image are bound.
                MessageHolder(it, time = it.timeTextView, photo = it.imageView)
            }
            ViewType.Chat.SENDER_GIFT_MESSAGE_HOLDER -> ItemGiftMessageSenderBinding.inflate(inflater, viewGroup, false).let {
                MessageHolder(it, it.textView, it.timeTextView, gift = it.giftLogoImageView)
            }
            ViewType.Chat.RECEIVER_PHOTO_MESSAGE_HOLDER -> ItemPhotoMessageReceiverBinding.inflate(inflater, viewGroup, false).let {
                MessageHolder(it, time = it.timeTextView, photo = it.imageView)
            }
            ViewType.Chat.RECEIVER_GIFT_MESSAGE_HOLDER -> ItemGiftMessageReceiverBinding.inflate(inflater, viewGroup, false).let {
                // The received gift layout names its text view message, where the sent gift layout
                // uses textView.
                MessageHolder(it, it.message, it.timeTextView, gift = it.imageView)
            }
            else -> ItemTextMessageReceiverBinding.inflate(inflater, viewGroup, false).let {
                MessageHolder(it, it.textView, it.timeTextView)
            }
        }

    private class PlainHolder(binding: ViewBinding) : BaseViewHolder<IMessage>(binding)

    /**
     * A null view is skipped at bind time, so one holder class serves every layout. textOf
     * defaults to the message's text.
     */
    private inner class MessageHolder(
        binding: ViewBinding,
        private val text: TextView? = null,
        private val time: TextView? = null,
        private val photo: ImageView? = null,
        private val gift: ImageView? = null,
        private val textOf: (IMessage) -> String = { it.text },
    ) : BaseViewHolder<IMessage>(binding) {

        override fun bind(current: IMessage) {
            super.bind(current)
            text?.text = textOf(current)
            time?.text = current.formattedSentAtDate
            // Glide loads the message text as the image source, so a photo message carries its
            // image address in text.
            photo?.let { Glide.with(it).load(current.text).into(it) }
            // Only gift layouts pass a gift view, so the icon lookup runs only for those rows.
            gift?.setImageResource(giftIcon(current.messageType))
            itemView.setOnClickListener { view -> onAction?.invoke(view, current) }
        }
    }

    /**
     * Matches on the wrapped ChatMessageType; any type other than the three gifts gets ic_gift_0.
     */
    private fun giftIcon(type: Type): Int = when (type.type) {
        ChatMessageType.GIFT_KISSES -> R.drawable.ic_kiss_chat
        ChatMessageType.GIFT_HEARTS -> R.drawable.ic_heart_chat
        ChatMessageType.GIFT_STARS -> R.drawable.ic_stars_chat
        else -> R.drawable.ic_gift_0
    }

    companion object {
        /**
         * One shared formatter serves every header row, since DateTimeFormatter is immutable.
         */
        private val DAY_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMMM")
    }
}
