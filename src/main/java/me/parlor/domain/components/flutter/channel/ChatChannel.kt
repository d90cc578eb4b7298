package me.parlor.domain.components.flutter.channel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import io.flutter.embedding.engine.dart.DartExecutor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import me.parlor.domain.components.chat.MessageSendParam
import me.parlor.domain.components.user.scope.UserScope
import me.parlor.domain.data.entity.chat.ChatCache
import me.parlor.domain.data.entity.chat.CommandList
import me.parlor.domain.data.entity.chat.MessageEntity
import me.parlor.repositoriy.parse.tables.ParseUserWrapper
import me.parlor.util.extentions.FileExt
import me.parlor.util.extentions.ImgurSuffixes

private const val METHOD_NAME = "parlor/messenger/threads/"

class ChatChannel(
    executor: DartExecutor,
    private val threadId: String,
    private val userScope: UserScope
) : ChatBaseChannel(
    METHOD_NAME + threadId,
    executor,
    userScope
), IChatChannel {
    private val messageCache = ChatCache<MessageEntity>(threadId)
    override val messages = messageCache.cache
    override val unread = MutableStateFlow(0)
    override val presence = MutableLiveData(false)


    init {
        userScope.launch { messageCache.initWith(messageChannel.result) }
        userScope.launch { unreadChannel.result.collect { unread.emit(it) } }
        userScope.launch { presenceChannel.result.collect { presence.postValue(it) } }
    }

    override suspend fun subscribe() {
        methodChannel.invokeMethod("addMessagesSubscriber", messageChannel.channelName)
        methodChannel.invokeMethod("addPresenceSubscriber", presenceChannel.channelName)
        methodChannel.invokeMethod("addUnreadsSubscriber", unreadChannel.channelName)
    }

    override suspend fun unsubscribe() {
        messages.emit(CommandList.empty())
        methodChannel.invokeMethod(
            "removeMessagesSubscriber",
            messageChannel.channelName
        )
        methodChannel.invokeMethod(
            "removePresenceSubscriber",
            presenceChannel.channelName
        )
        methodChannel.invokeMethod(
            "removeUnreadsSubscriber",
            unreadChannel.channelName
        )
    }

    override suspend fun pagingBack(limit: Int, callback: () -> Unit) {
        methodChannel.invokeMethod(
            "getPreviousMessages",
            limit,
            MethodResult("getPreviousMessages") {
                Log.e("ChatChannel", "pagingBack: " + it)
                callback()
            })
    }


    override suspend fun sendMessage(param: MessageSendParam, callback: (Result<Boolean>) -> Unit) {
        methodChannel.invokeMethod(
            "sendMessage",
            param.message,
            MethodResult("sendMessage") {
                callback(Result.success(it.isSuccess))
            }
        )
    }

    override suspend fun markThreadAsRead(chatId: String): Int = suspendCoroutine { continuation ->
        methodChannel.invokeMethod(
            "markThreadRead",
            chatId,
            MethodResult("markThreadRead") {
                userScope.lunchInSingleThread {

                    val parseId = ParseUserWrapper.getCurrentUser().parlorId.parseId
                    messageCache.updateAllBy { item ->
                        when (item.isRead(parseId!!)) {
                            true -> item
                            else -> item.copy(isUnread = false)
                        }

                    }


                    unread.emit(0)

                    // Resumes only when the platform returned a non-negative count
                    it.getOrNull()
                        ?.let { it as? Int }
                        ?.takeIf { it >= 0 }
                        ?.let { unread ->
                            continuation.resume(unread)
                        }
                }
            })
    }

    override suspend fun sendImage(param: MessageSendParam) {
        val imageUrl = param.image ?: return
        val size = param.imageSize ?: return

        val args = mapOf(
            "imageURL" to imageUrl,
            "thumbURL" to FileExt.addToUrl(imageUrl, ImgurSuffixes.SMALL),
            "imageWidth" to size.first.toDouble(),
            "imageHeight" to size.second.toDouble()
        )
        methodChannel.invokeMethod(
            "sendImage",
            args,
            MethodResult("sendImage") { })
    }

    override suspend fun sendGift(param: MessageSendParam, callback: (Result<Boolean>) -> Unit) {
        methodChannel.invokeMethod(
            "sendGift",
            param.giftType,
            MethodResult("sendGift") {
                callback(Result.success(it.isSuccess))
            }
        )
    }

}
