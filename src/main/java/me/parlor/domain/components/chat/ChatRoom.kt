package me.parlor.domain.components.chat

import androidx.lifecycle.LiveData
import java.time.ZonedDateTime
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import me.parlor.domain.data.entity.chat.ChatEntity
import me.parlor.domain.data.entity.chat.ChatUser
import me.parlor.domain.data.entity.chat.CommandList
import me.parlor.domain.data.entity.chat.IMessage
import me.parlor.domain.data.entity.chat.MessageEntity

/** Messages asked for at a time when the user scrolls back. */
private const val PAGE_SIZE = 30

/** The chat list's row type for a chat room. */
private const val VIEW_TYPE_ROOM = 11

/**
 * A chat thread of the signed-in user, backed by its messenger channel; callback tells the
 * repository that the room changed.
 */
class ChatRoom(
    private var entity: ChatEntity,
    private val currentUserId: String,
    private val isCurrentUserAdmin: Boolean = false,
    private val chatContext: ChatContext,
    private val callback: suspend () -> Unit
) : IChatRoom {

    private val channel = chatContext.manager.buildChatCore(entity.id)

    /** Jobs of the collectors that report room changes; cancelled when the room is closed. */
    private val collectors = mutableListOf<Job>()

    init {
        chatContext.doInBackground { channel.subscribe() }
        collectors += chatContext.doInBackground { channel.messages.collect { callback() } }
        collectors += chatContext.doInBackground { channel.unread.collect { callback() } }
    }

    override val chatId: String get() = entity.id
    override val title: String get() = entity.displayName.orEmpty()
    override val iconURL: String get() = entity.displayIconURL.orEmpty()
    override val lastMessage: IMessage? get() = channel.messages.value.values.maxByOrNull { it.sentAt.iso }
    override val companion: ChatUser? get() = entity.companion
    override val unreadMessagesCount: Int get() = channel.unread.value
    override val createdAt: ZonedDateTime get() = entity.createdAt
    override val updateAt: ZonedDateTime get() = entity.updateAt
    override val messages: Flow<CommandList<MessageEntity>> get() = channel.messages
    override val isInvite: Boolean = false
    override val isOnline: LiveData<Boolean> get() = channel.presence
    override val viewType: Int = VIEW_TYPE_ROOM

    override fun loadMessages(callback: () -> Unit) {
        chatContext.doInBackground { channel.pagingBack(PAGE_SIZE, callback) }
    }

    override fun unsubscribe() {
        collectors.forEach { it.cancel() }
        chatContext.doInBackground { channel.unsubscribe() }
    }

    /** A param with a gift type sends that gift, any other sends its text. */
    override suspend fun sendMessage(param: MessageSendParam, callback: (Result<Boolean>) -> Unit) {
        if (param.giftType != null) {
            channel.sendGift(param) { result ->
                if (result.getOrNull() == true) chatContext.analytics.trackChatGiftSent()
                callback(result)
            }
            return
        }
        channel.sendMessage(param) { result ->
            if (result.getOrNull() == true) chatContext.analytics.trackChatMessageSent()
            callback(result)
        }
    }

    override suspend fun sendGift(param: MessageSendParam, withTracking: Boolean) {
        channel.sendGift(param) { result ->
            if (withTracking && result.getOrNull() == true) chatContext.analytics.trackChatGiftSent()
        }
    }

    override suspend fun sendImage(param: MessageSendParam) {
        channel.sendImage(param)
        chatContext.analytics.trackChatAttachmentSent()
    }

    override suspend fun markChatAsRead(): Int = channel.markThreadAsRead(chatId)

    override suspend fun update(entity: ChatEntity) {
        this.entity = entity
        callback()
    }

    override suspend fun leave() {
        chatContext.manager.messenger.leaveChat(chatId)
        collectors.forEach { it.cancel() }
        channel.unsubscribe()
    }
}
