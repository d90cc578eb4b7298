/*
 * Contract for a chat message model, extending IModel, with an optional companion user, text, read
 * state, type and timestamps.
 */
package me.parlor.domain.data.entity.chat

import com.quameza.diffease.base.IModel

import java.time.ZonedDateTime

interface IMessage : IModel {
    val id: String
    val companion: ChatUser?

    val text: String
    val formattedSentAtDate: String
    val isUnread: Boolean
    val isOutgoing: Boolean
    val messageType: Type
    val updatedAt: ZonedDateTime
    val sentAt: SentAt
    /**
     * Read state is checked for a given user id, apart from the fixed isUnread flag.
     */
    fun isRead(userId: String): Boolean

}
