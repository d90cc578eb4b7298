/*
 * Shows chat list rows in three layouts on top of BaseEmptyHolderRecyclerAdapter, which receives
 * the data provider, ad-holder factory and ads flag. getDataType sorts each item into a fan zone,
 * fan club or regular view type, and createDataViewHolder inflates the matching holder.
 * bindDataViewHolder then fills that holder and wires the base class's click and menu listeners,
 * plus the long-click listener for regular chats only.
 */
package me.parlor.presentation.ui.screens.chat.list.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import me.parlor.R
import me.parlor.domain.data.entity.chat.ChatInfoModel
import me.parlor.presentation.ui.base.adapter.EmptyState
import me.parlor.presentation.ui.base.adapter.LoaderDataProvider
import me.parlor.presentation.ui.base.adapter.base.BaseEmptyHolderRecyclerAdapter

class ChatListAdapter(
    context: Context,
    dataProvider: LoaderDataProvider<ChatInfoModel>,
    getAdViewHolder: (() -> RecyclerView.ViewHolder),
    shouldShowAds: Boolean
) : BaseEmptyHolderRecyclerAdapter<ChatInfoModel, RecyclerView.ViewHolder>(
    context, dataProvider, getAdViewHolder, shouldShowAds
) {

    init {
        emptyState = EmptyState().apply {
            stringRes = R.string.empty_messages
        }
    }

    override fun createDataViewHolder(parent: ViewGroup?, viewType: Int): ChatHolder {
        // Any view type other than 1 or 2, including REGULAR_CLUB_HOLDER, falls through to the
        // regular layout.
        return when (viewType) {
            FUN_ZONE_HOLDER -> FanzoneChatHolder(
                passedContext,
                inflater.inflate(R.layout.item_chat_list_fanzone, parent, false)
            )
            FUN_CLUB_HOLDER -> FunclubChatHolder(
                passedContext,
                inflater.inflate(R.layout.item_chat_list_fanclub, parent, false)
            )
            else -> RegularChatHolder(
                passedContext,
                inflater.inflate(R.layout.item_chat_list_regular, parent, false)
            )
        }
    }

    override fun bindDataViewHolder(
        holder: RecyclerView.ViewHolder,
        data: ChatInfoModel?,
        position: Int
    ) {
        // Null data, or a holder that is not a ChatHolder, leaves the holder untouched.
        if (holder is ChatHolder && data != null) {
            if (!data.chatInfo.isFanZona && !data.chatInfo.isFanClub) {
                holder.bindLongClickListener(data, onItemLongClick)
            }
            holder.bindInfo(data)
            holder.bindClickListener(data, onItemClick)
            holder.bindMenuClickListener(data, onMenuClick)
        }
    }

    override fun getDataType(position: Int): Int {
        // positions without a data item get their own view type
        val chatModel = getDataItem(position) ?: return 1003
        val chatModelInfo = chatModel.chatInfo
        // Fan zone is checked first, so a chat flagged as both fan zone and fan club gets
        // FUN_ZONE_HOLDER.
        return when {
            chatModelInfo.isFanZona -> FUN_ZONE_HOLDER
            chatModelInfo.isFanClub -> FUN_CLUB_HOLDER
            else -> REGULAR_CLUB_HOLDER
        }
    }

    /**
     * View types returned by getDataType; the 1003 used for positions without data is kept apart
     * from these.
     */
    companion object {

        private const val FUN_ZONE_HOLDER = 1
        private const val FUN_CLUB_HOLDER = 2
        private const val REGULAR_CLUB_HOLDER = 3
    }

}
