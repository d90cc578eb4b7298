/*
 * Shared shape of chat commands: a CommandType, integer position fields and an optional typed
 * body.
 */
package me.parlor.domain.data.entity.chat

import me.parlor.domain.components.chat.CommandType

interface Command<T> {
    val type: CommandType
    val index: Int
    val position: Int
    val count: Int
    val to: Int
    val from: Int
    val body: T?

}
