/*
 * Callback that finishes a suspended get-or-create chat request. A null entity fails the caller.
 * Otherwise the entity is run as an insert command in the background, and the room whose companion
 * has the given user id is picked. That user is invited through the messenger on the main thread,
 * the message from the params is sent, and the caller resumes with the room.
 */
package me.parlor.domain.components.chat

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import me.parlor.domain.components.flutter.channel.Messenger
import me.parlor.domain.data.entity.chat.ChatCommand
import me.parlor.domain.data.entity.chat.ChatEntity

internal class GetOrCreateChatCallback(
    private val continuation: Continuation<IChatRoom?>,
    private val repository: ChatRepositoryImpl,
    private val userId: String,
    private val param: InitChatParams,
    private val messenger: Messenger
) : (ChatEntity?) -> Unit {
    override fun invoke(entity: ChatEntity?) {
        if (entity == null) {
            continuation.resumeWithException(Exception("Chat not created"))
        } else {
            val command: ChatCommand = ChatCommand(CommandType.INSERT, entity = entity)
            repository.chatContext.doInBackground {
                val rooms: List<IChatRoom> = repository.processCommand(command)
                // Rooms are matched by companion user id, not chat id, so a room without a
                // companion never matches.
                val chatRoom: IChatRoom? = rooms.find { it.companion?.userId == userId }
                if (chatRoom == null) continuation.resumeWithException(Exception("Chat not found"))
                else {
                    repository.chatContext.doInMainThread { messenger.addChatInvite(chatRoom.chatId, listOf(userId)) }
                    repository.sendMessageFromParam(chatRoom, param)
                    continuation.resume(chatRoom)
                }
            }
        }
    }
}
