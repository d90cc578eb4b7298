package me.parlor.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import me.parlor.domain.components.chat.ChatList
import me.parlor.domain.components.chat.IChatManager
import me.parlor.domain.components.chat.IChatRoom
import me.parlor.domain.components.chat.InitChatParams
import me.parlor.domain.components.user.scope.UserScope
import me.parlor.repositoriy.parse.tables.ParseUserWrapper

/**
 * The chat screens' way to the signed-in user's chats: the list, opening a chat with a user or by
 * its id, and answering invites.
 */
class ChatsUseCase @Inject constructor(
    private val userScope: UserScope,
    private val chatManager: IChatManager,
) {

    /** True once the chats of the signed-in user have been loaded. */
    val initialized: StateFlow<Boolean> get() = chatManager.onInitialized

    fun getRooms(): Flow<ChatList> = chatManager.chatRooms

    /** Starts loading the signed-in user's chats; does nothing while nobody is signed in. */
    fun initChats() {
        val user = ParseUserWrapper.getCurrentUser() ?: return
        userScope.init()
        chatManager.loadChats(user)
    }

    suspend fun getOrCreateChatRoom(userId: String?, initChatParams: InitChatParams? = null): IChatRoom =
        chatManager.getOrCreateChat(requireNotNull(userId) { "No user to chat with" }, initChatParams ?: InitChatParams())

    suspend fun getChatRoom(chatId: String): IChatRoom = chatManager.getChat(chatId)

    /** The chat as the server has it, or null when it cannot be had. */
    suspend fun fetchChatRoom(chatId: String): IChatRoom? = runCatching {
        chatManager.fetchChat(chatId, requireNotNull(ParseUserWrapper.getCurrentUser()).objectId)
    }.getOrNull()

    /** The chat that the accepted invite opens, or null when the invite cannot be accepted. */
    suspend fun acceptInvite(inviteId: String): IChatRoom? = runCatching { chatManager.acceptInvite(inviteId) }.getOrNull()

    fun declineInvite(inviteId: String) = chatManager.declineInvite(inviteId)

    fun removeChat(chatId: String) = chatManager.removeChat(chatId)

    fun stop() {
        chatManager.stop()
        userScope.stop()
    }
}
