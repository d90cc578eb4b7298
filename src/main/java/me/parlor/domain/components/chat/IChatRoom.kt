/*
 * Defines the contract for one chat room. It exposes read-only metadata, a Flow of message command
 * lists, an observable online flag, and suspend actions for sending, marking read, updating and
 * leaving. Messages reach callers by collecting the messages flow. loadMessages and sendMessage
 * report back through optional callbacks that default to doing nothing. The companion builder
 * makes an inert room from plain values, and that room's equality is identity only.
 */
package me.parlor.domain.components.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quameza.diffease.base.IModel
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import me.parlor.domain.data.entity.chat.ChatEntity
import me.parlor.domain.data.entity.chat.ChatUser
import me.parlor.domain.data.entity.chat.CommandList
import me.parlor.domain.data.entity.chat.IMessage
import me.parlor.domain.data.entity.chat.MessageEntity

/**
 * Extends IModel, so implementers must also supply viewType, as the built object does.
 */
interface IChatRoom : IModel {

    val chatId: String
    val title: String
    val iconURL: String
    val lastMessage: IMessage?
    val companion: ChatUser?
    val unreadMessagesCount: Int
    val createdAt: ZonedDateTime
    val updateAt: ZonedDateTime
    /**
     * Emits CommandList batches of MessageEntity, so consumers collect it instead of reading a
     * fixed list.
     */
    val messages: Flow<CommandList<MessageEntity>>
    val isInvite: Boolean
    /**
     * A LiveData rather than a Boolean, so observers are notified when the value changes.
     */
    val isOnline: LiveData<Boolean>

    fun loadMessages(callback: () -> Unit = {})

    fun unsubscribe()

    /**
     * The callback receives a Result wrapping a Boolean; the default lambda ignores it.
     */
    suspend fun sendMessage(param: MessageSendParam, callback: (Result<Boolean>) -> Unit = {})

    suspend fun sendGift(param: MessageSendParam, withTracking: Boolean)

    suspend fun sendImage(param: MessageSendParam)

    /**
     * Returns an Int; the built room always returns 0.
     */
    suspend fun markChatAsRead(): Int

    suspend fun update(entity: ChatEntity)

    suspend fun leave()

    companion object {
        // Each default is evaluated per call, so createdAt and updateAt come from two separate
        // now() calls. messages defaults to a flow that completes without emitting, and viewType
        // has no default.
        fun buildEmptyWith(
            chatId: String = "-1",
            title: String = "",
            iconURL: String = "",
            lastMessage: IMessage? = null,
            companion: ChatUser? = null,
            unreadMessagesCount: Int = 0,
            createdAt: ZonedDateTime = ZonedDateTime.now(),
            updateAt: ZonedDateTime = ZonedDateTime.now(),
            messages: Flow<CommandList<MessageEntity>> = flow { },
            isInvite: Boolean = false,
            viewType: Int,
        ): IChatRoom {
            // Stand-in room: holds the given values, all actions are no-ops.
            return object : IChatRoom {
                override val chatId: String = chatId
                override val title: String = title
                override val iconURL: String = iconURL
                override val lastMessage: IMessage? = lastMessage
                override val companion: ChatUser? = companion
                override val unreadMessagesCount: Int = unreadMessagesCount
                override val createdAt: ZonedDateTime = createdAt
                override val updateAt: ZonedDateTime = updateAt
                override val messages: Flow<CommandList<MessageEntity>> = messages
                override val isInvite: Boolean = isInvite
                /**
                 * Not a builder parameter: each built room gets its own MutableLiveData holding
                 * false.
                 */
                override val isOnline: LiveData<Boolean> = MutableLiveData(false)
                override val viewType: Int = viewType

                override fun unsubscribe() {}

                override fun loadMessages(callback: () -> Unit) {}

                override suspend fun sendMessage(param: MessageSendParam, callback: (Result<Boolean>) -> Unit) {}

                override suspend fun sendGift(param: MessageSendParam, withTracking: Boolean) {}

                override suspend fun sendImage(param: MessageSendParam) {}

                override suspend fun markChatAsRead(): Int = 0

                override suspend fun update(entity: ChatEntity) {}

                override suspend fun leave() {}

                /**
                 * Returns true only for this same instance, so distinct built rooms compare
                 * unequal.
                 */
                override fun equals(other: Any?): Boolean = this === other
            }
        }
    }
}
