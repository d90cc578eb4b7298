/*
 * Wraps a chat entity in a chat room for the current user, who is never made admin.
 */
package me.parlor.domain.components.chat

import me.parlor.domain.data.entity.chat.ChatEntity

// Chat Rooms
internal suspend fun ChatRepositoryImpl.createInvitedRoom(entity: ChatEntity): IChatRoom {
    // A missing user or parlor id gives an empty id.
    val currentUserId = user?.parlorId?.parseId ?: ""
    val isCurrentUserAdmin = false
    return ChatRoom(entity, currentUserId, isCurrentUserAdmin, chatContext, ::updateRoom)
}
