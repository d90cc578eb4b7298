/*
 * Holds what one chat row needs on screen: title, icon, last message, unread count, a live online
 * flag and the view type required by IModel. buildEmptyWith fills every field except viewType with
 * a placeholder default, so callers override only what they know.
 */
package me.parlor.domain.data.entity.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quameza.diffease.base.IModel

data class ChatUIModel(
    val chatId: String,
    val title: String,
    val iconURL: String?,
    val isInvite: Boolean,
    val lastMessage: IMessage?,
    val unreadCount: Int,
    val isOnline: LiveData<Boolean>,
    val companionId: String,
    override val viewType: Int
) : IModel {
    companion object {
        /**
         * The defaults mark a placeholder row: chat id "-1", no icon or last message, zero unread
         * and a new offline flag, so only viewType must be supplied.
         */
        fun buildEmptyWith(
            chatId: String = "-1",
            title: String = "",
            companionId: String = "",
            iconURL: String? = null,
            isInvite: Boolean = false,
            lastMessage: IMessage? = null,
            unreadCount: Int = 0,
            isOnline: LiveData<Boolean> = MutableLiveData(false),
            viewType: Int
        ) = ChatUIModel(
            chatId = chatId,
            title = title,
            iconURL = iconURL,
            isInvite = isInvite,
            lastMessage = lastMessage,
            unreadCount = unreadCount,
            isOnline = isOnline,
            companionId = companionId,
            viewType = viewType
        )
    }
}
