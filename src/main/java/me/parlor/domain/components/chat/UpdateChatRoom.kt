/*
 * Forwards a chat entity to the given room's update method.
 */
package me.parlor.domain.components.chat

import me.parlor.domain.data.entity.chat.ChatEntity

internal suspend fun updateChatRoom(room: IChatRoom, entity: ChatEntity) {
    room.update(entity)
}
