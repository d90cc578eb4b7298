package me.parlor.domain.components.flutter.channel

import io.flutter.plugin.common.MethodChannel
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import me.parlor.domain.components.flutter.manager.IFlutterManager
import me.parlor.domain.data.entity.chat.ChatEntity
import me.parlor.domain.data.entity.chat.ChatEntity.Companion.mapToChatEntity

private const val CHANNEL_NAME = "parlor/messenger"

class MessengerChannel(engine: IFlutterManager) : Messenger {

    private val methodChannel = MethodChannel(engine.dartExecutor, CHANNEL_NAME)

    override fun run(sessionToken: String, callback: (Boolean) -> Unit) {
        methodChannel.invokeMethod("run", sessionToken, MethodResult("run") {
            callback(it.getOrNull() as? Boolean ?: false)
        })
    }

    override fun startChat(title: String, userId: String, callback: (String) -> Unit) {
        methodChannel.invokeMethod(
            "startChat",
            mapOf("title" to title, "userId" to userId),
            MethodResult("startChat") { result -> (result.getOrNull() as? String)?.let(callback) }
        )
    }

    override fun fetchChat(chatId: String, userId: String?, callback: (ChatEntity?) -> Unit) {
        methodChannel.invokeMethod(
            "fetchChat",
            mapOf("chatId" to chatId, "userId" to userId),
            MethodResult("fetchChat") { callback(it.getOrNull()?.mapToChatEntity()) }
        )
    }

    override fun addChatInvite(chatId: String, userIds: List<String>) {
        methodChannel.invokeMethod("addChatInvite", mapOf("chatId" to chatId, "userIds" to userIds))
    }

    override suspend fun acceptChatInvite(inviteId: String?): ChatEntity? = suspendCoroutine { continuation ->
        methodChannel.invokeMethod("acceptChatInvite", inviteId, MethodResult("acceptChatInvite") {
            continuation.resume(it.getOrNull()?.mapToChatEntity())
        })
    }

    override fun declineChatInvite(inviteId: String) {
        methodChannel.invokeMethod("declineChatInvite", inviteId)
    }

    override fun leaveChat(chatId: String) {
        methodChannel.invokeMethod("leaveChat", chatId)
    }
}
