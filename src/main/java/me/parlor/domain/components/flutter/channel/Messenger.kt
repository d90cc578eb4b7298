package me.parlor.domain.components.flutter.channel

import me.parlor.domain.data.entity.chat.ChatEntity

/**
 * The messenger's calls that are not bound to one thread: signing in, starting, fetching and
 * leaving chats, and chat invites.
 */
interface Messenger {

    /** Signs the messenger in with the Parse session; callback gets whether it succeeded. */
    fun run(sessionToken: String, callback: (Boolean) -> Unit)

    /** Starts a chat with the user; callback gets the new chat's id. */
    fun startChat(title: String, userId: String, callback: (String) -> Unit)

    /** Loads the chat into the thread list; callback gets it, or null when there is none. */
    fun fetchChat(chatId: String, userId: String?, callback: (ChatEntity?) -> Unit)

    fun addChatInvite(chatId: String, userIds: List<String>)

    /** Accepts the invite; the chat it opens, or null when it cannot be accepted. */
    suspend fun acceptChatInvite(inviteId: String?): ChatEntity?

    fun declineChatInvite(inviteId: String)

    fun leaveChat(chatId: String)
}
