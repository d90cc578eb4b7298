/*
 * Shows a user's call history as list rows, with an empty-state message when there are no records.
 * The base adapter takes the context, data provider, ad holder factory and ad flag, and calls
 * createDataViewHolder and bindDataViewHolder for data rows. Each Holder fills a row with a
 * direction arrow, avatar, username, room name and call time. Click and menu listeners hand the
 * row's record to the adapter's onItemClick and onMenuClick.
 */
package me.parlor.presentation.ui.screens.history.call

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import me.parlor.R
import me.parlor.databinding.ElementCallHistoryItemBinding
import me.parlor.domain.components.history.ICallHistoryRecord
import me.parlor.presentation.ui.base.adapter.EmptyState
import me.parlor.presentation.ui.base.adapter.LoaderDataProvider
import me.parlor.presentation.ui.base.adapter.base.BaseEmptyHolderRecyclerAdapter
import me.parlor.presentation.ui.base.adapter.listeners.OnItemClickListener
import me.parlor.presentation.ui.base.adapter.listeners.OnMenuClickListener
import me.parlor.util.AvatarUtil
import me.parlor.util.TimeUtil

/**
 * currentUserId is read on every bind, so changing it only affects rows bound afterwards.
 */
class TabCallHistoryAdapter(
        context: Context,
        var currentUserId: String,
        dataProvider: LoaderDataProvider<ICallHistoryRecord>,
        getAdViewHolder: () -> RecyclerView.ViewHolder,
        shouldShowAds: Boolean
) : BaseEmptyHolderRecyclerAdapter<ICallHistoryRecord, RecyclerView.ViewHolder>(
        context,
        dataProvider,
        getAdViewHolder,
        shouldShowAds
) {

    init {
        // The base adapter shows this message when it has no records to display.
        emptyState = EmptyState().apply {
            stringRes = R.string.empty_history
        }
    }

    override fun bindDataViewHolder(holder: RecyclerView.ViewHolder, data: ICallHistoryRecord?, position: Int) {
        // Null records are skipped, as is any holder that is not a Holder, so rows built elsewhere
        // are left untouched.
        if (data != null && holder is Holder) {
            holder.bind(data, currentUserId)
            // Listeners are set again on every bind because holders are recycled, so each click
            // must report the record now in that row.
            holder.bindClickListener(data, onItemClick)
            holder.bindMenuClickListener(data, onMenuClick)
        }
    }

    override fun createDataViewHolder(parent: ViewGroup?, viewType: Int): Holder {
        // attachToParent is false because RecyclerView adds the row view itself.
        return Holder(
                ElementCallHistoryItemBinding.inflate(LayoutInflater.from(passedContext), parent, false)
        )
    }

    class Holder(val binding: ElementCallHistoryItemBinding) : RecyclerView.ViewHolder(binding.root) {

        private var todayFormat = SimpleDateFormat("H:mm", Locale.getDefault())
        private var weekFormat = SimpleDateFormat("EEE", Locale.getDefault())
        private var dateFormat = SimpleDateFormat("MM-dd", Locale.getDefault())

        fun bind(data: ICallHistoryRecord?, currentUserId: String) {
            bindDirection(data, currentUserId)
            bindRoomName(data?.topic?.name)
            // Without a call time the text is cleared, so a recycled row does not keep the
            // previous record's time.
            data?.callTime?.let { bindCallCallTime(it) } ?: run { binding.elemCallHistoryTime.text = null }
        }

        private fun bindDirection(data: ICallHistoryRecord?, currentUserId: String?) {
            // The arrow appears only for the call type whose objectId matches this fixed id; for
            // any other type it is hidden.
            if (TextUtils.equals(data?.callType?.objectId, "o611nMAMDc")) {
                binding.elemCallHistoryDirection.visibility = View.VISIBLE

                // Outgoing only when the current user created the record; a missing creator id
                // falls through to incoming.
                if (TextUtils.equals(currentUserId, data?.createdUser?.parlorId?.parseId)) {
                    binding.elemCallHistoryDirection.setImageResource(R.drawable.ic_arrow_outgoing)
                } else binding.elemCallHistoryDirection.setImageResource(R.drawable.ic_arrow_incoming)
            } else {
                binding.elemCallHistoryDirection.visibility = View.GONE
            }

            bindAvatar(data?.remoteUser?.imageUrl)
            // A missing nickname binds an empty string, which clears any name left from an earlier
            // record.
            data?.remoteUser?.nickname?.let(this::bindUsername) ?: bindUsername("")
        }

        private fun bindCallCallTime(date: Date) {
            val context = binding.elemCallHistoryTime.context
            binding.elemCallHistoryTime.text = TimeUtil.getChatListTime(context, date)
        }

        fun bindMenuClickListener(itemData: ICallHistoryRecord?, menuClick: OnMenuClickListener<ICallHistoryRecord>?) {
            binding.elemChatListMenu.setOnClickListener {
                // The clicked view is passed along with the record, so the listener has a view to
                // anchor its menu to.
                menuClick?.onMenuClicked(it, itemData)
            }
        }

        fun bindClickListener(itemData: ICallHistoryRecord?, itemClick: OnItemClickListener<ICallHistoryRecord>?) {
            itemView.setOnClickListener {
                itemClick?.onItemClicked(it, itemData)
            }
        }

        private fun bindAvatar(avatarUrl: String?) {
            val avatarView = binding.elemCallHistoryIv
            AvatarUtil.loadSmallAvatar(avatarUrl, avatarView)
        }

        private fun bindUsername(username: String) {
            binding.elemCallHistoryUsername.text = username
        }

        private fun bindRoomName(roomName: String?) {
            // A null room name clears the text.
            binding.elemCallHistoryRoomName.text = roomName
        }
    }
}
