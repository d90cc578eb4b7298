/*
 * Pairs a list of values with the CommandType that applies to all of them.
 */
package me.parlor.domain.data.entity.chat

import me.parlor.domain.components.chat.CommandType

data class CommandList<out T>(val values: List<T>, val command: CommandType) {
    companion object {
        /**
         * Gives a batch with no values, tagged as INSERT.
         */
        fun <T> empty(): CommandList<T> {
            return CommandList(
                    emptyList(), CommandType.INSERT
            )
        }
    }
}
