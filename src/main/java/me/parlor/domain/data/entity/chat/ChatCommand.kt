/*
 * Gson-mapped command whose body is a `ChatEntity`, as applied by the chat cache.
 */
package me.parlor.domain.data.entity.chat

import com.google.gson.annotations.SerializedName

import me.parlor.domain.components.chat.CommandType

/**
 * Only `type` must be given in Kotlin; the numbers default to zero, and `body` defaults to null,
 * which insert and change skip.
 */
data class ChatCommand(
    override val type: CommandType,
    override val index: Int = 0,
    override val position: Int = 0,
    override val count: Int = 0,
    override val to: Int = 0,
    override val from: Int = 0,
    @SerializedName("object") override val body: ChatEntity? = null,
) : Command<ChatEntity>
