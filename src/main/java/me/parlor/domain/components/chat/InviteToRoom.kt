/*
 * Turns an invite entity into a chat room through its own conversion.
 */
package me.parlor.domain.components.chat

import me.parlor.domain.data.entity.chat.InviteEntity

internal fun inviteToRoom(entity: InviteEntity): IChatRoom = entity.toChatRoom()
