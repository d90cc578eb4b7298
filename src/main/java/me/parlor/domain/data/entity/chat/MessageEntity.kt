package me.parlor.domain.data.entity.chat

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import me.parlor.presentation.ui.base.adapter.base.ViewType
import me.parlor.util.type_adapter.ISO8601DateTypeAdapter

data class MessageEntity(
        @SerializedName("objectId") override val id: String,
        @SerializedName("fromUser") override val companion: ChatUser?,
        override val messageType: Type,
        override val sentAt: SentAt,
        @JsonAdapter(ISO8601DateTypeAdapter::class) override val updatedAt: ZonedDateTime,
        @SerializedName("body") override val text: String = "",
        @SerializedName("unread") override val isUnread: Boolean = false
) : IEntity, IMessage {

    override var isOutgoing: Boolean = false

    // explicitly set view type; 0 means it is derived from the message type and direction
    private var explicitViewType: Int = 0

    fun setViewType(viewType: Int) {
        this.explicitViewType = viewType
    }

    override val viewType: Int get() {
        if (explicitViewType == 0) {
            return when (messageType) {
                Type(ChatMessageType.PHOTO) -> if (isOutgoing) ViewType.Chat.SENDER_PHOTO_MESSAGE_HOLDER else ViewType.Chat.RECEIVER_PHOTO_MESSAGE_HOLDER
                Type(ChatMessageType.GIFT_STARS), Type(ChatMessageType.GIFT_KISSES), Type(ChatMessageType.GIFT_HEARTS) -> {
                    if (isOutgoing) ViewType.Chat.SENDER_GIFT_MESSAGE_HOLDER else ViewType.Chat.RECEIVER_GIFT_MESSAGE_HOLDER
                }
                // default is text
                else -> if (isOutgoing) ViewType.Chat.SENDER_TEXT_MESSAGE_HOLDER else ViewType.Chat.RECEIVER_TEXT_MESSAGE_HOLDER
            }
        }
        return explicitViewType
    }

    /** [IMessage] */
    override fun isRead(userId: String): Boolean {
        return !isUnread
    }

    // read when shown: Gson makes the messages without running the initializers
    private val sentAtDate: String get() = sentAt.iso.format(DateTimeFormatter.ofPattern("HH:mm")) ?: ""
    fun initWith(myUserId: String) {
        isOutgoing = companion?.userId == myUserId
    }
    /** [IMessage] */
    override val formattedSentAtDate: String
        get() = sentAtDate

    companion object {
        fun buildWith(
                id: String = "-1",
                companion: ChatUser? = null,
                messageType: Type = Type(ChatMessageType.TEXT),
                updatedAt: ZonedDateTime = ZonedDateTime.now(),
                sentAt: SentAt = SentAt(),
                text: String = "",
                viewType: Int = ViewType.Chat.RECEIVER_TEXT_MESSAGE_HOLDER
        ) =
                MessageEntity(
                        id = id,
                        companion = companion,
                        messageType = messageType,
                        sentAt = sentAt,
                        updatedAt = updatedAt,
                        text = text
                ).apply { setViewType(viewType) }

        fun buildSendingTemp(
                id: String = UUID.randomUUID().toString(),
                companion: ChatUser,
                messageType: Type,
                sentAt: SentAt = SentAt(),
                updatedAt: ZonedDateTime = ZonedDateTime.now(),
                text: String,
                viewType: Int
        ) =
                MessageEntity(
                        id = id,
                        companion = companion,
                        messageType = messageType,
                        sentAt = sentAt,
                        updatedAt = updatedAt,
                        text = text
                ).apply {
                    setViewType(viewType)
                }
    }

}
