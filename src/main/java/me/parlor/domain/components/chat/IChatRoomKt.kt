/*
 * Converts any IChatRoom into a ChatUIModel by passing its fields positionally to
 * ChatUIModel.buildEmptyWith.
 */
package me.parlor.domain.components.chat

import me.parlor.domain.data.entity.chat.ChatUIModel

fun IChatRoom.mapToUIModel(): ChatUIModel {
    return ChatUIModel.buildEmptyWith(
        chatId,
        title,
        companion?.userId.orEmpty(),
        iconURL,
        isInvite,
        lastMessage,
        unreadMessagesCount,
        isOnline,
        viewType
    )
}
