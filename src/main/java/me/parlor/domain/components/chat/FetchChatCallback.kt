/*
 * Callback that finishes a suspended chat fetch. A null entity resumes the caller with null.
 * Otherwise the entity is run as an insert command on the repository in the background. The caller
 * then gets the room with the requested chat id.
 */
package me.parlor.domain.components.chat

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import me.parlor.domain.data.entity.chat.ChatCommand
import me.parlor.domain.data.entity.chat.ChatEntity

internal class FetchChatCallback(
    private val continuation: Continuation<IChatRoom?>,
    private val repository: ChatRepositoryImpl,
    private val chatId: String
) : (ChatEntity?) -> Unit {
    override fun invoke(entity: ChatEntity?) {
        if (entity == null) {
            continuation.resume(null)
        } else {
            val command: ChatCommand = ChatCommand(CommandType.INSERT, entity = entity)
            repository.chatContext.doInBackground {
                val rooms: List<IChatRoom> = repository.processCommand(command)
                // This is null if no processed room has that id.
                continuation.resume(rooms.find { it.chatId == chatId })
            }
        }
    }
}
