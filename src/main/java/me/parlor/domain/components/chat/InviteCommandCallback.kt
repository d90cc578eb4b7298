/*
 * Has the shape of a suspend callback taking a room and an invite, and does nothing when called.
 */
package me.parlor.domain.components.chat

import me.parlor.domain.data.entity.chat.InviteEntity

internal class InviteCommandCallback : suspend (IChatRoom, InviteEntity) -> Unit {
    override suspend operator fun invoke(room: IChatRoom, invite: InviteEntity) {}
}
