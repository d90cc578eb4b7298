package me.parlor.domain.components.flutter.channel

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import me.parlor.domain.components.chat.MessageSendParam
import me.parlor.domain.data.entity.chat.CommandList
import me.parlor.domain.data.entity.chat.MessageEntity

/**
 * One chat thread of the messenger: its messages, unread count and the other user's presence, and
 * what the app can do in it.
 */
interface IChatChannel {
    val messages: MutableStateFlow<CommandList<MessageEntity>>
    val unread: MutableStateFlow<Int>
    val presence: MutableLiveData<Boolean>

    suspend fun subscribe()

    suspend fun unsubscribe()

    suspend fun pagingBack(limit: Int, callback: () -> Unit)

    suspend fun sendMessage(param: MessageSendParam, callback: (Result<Boolean>) -> Unit)

    /** Marks the thread read; returns the unread count that the messenger reports afterwards. */
    suspend fun markThreadAsRead(chatId: String): Int

    suspend fun sendImage(param: MessageSendParam)

    suspend fun sendGift(param: MessageSendParam, callback: (Result<Boolean>) -> Unit)
}
