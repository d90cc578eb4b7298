package me.parlor.domain.components.chat

import com.parse.ParseUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import me.parlor.domain.components.flutter.manager.IChatThreadsManager
import me.parlor.domain.components.user.IUser

/**
 * The signed-in user's chats: started on the messenger with the user's Parse session, kept by the
 * repository, and counted for the badges.
 */
class ChatManager(
    private val chatRep: IChatRepository,
    private val threadsManager: IChatThreadsManager
) : IChatManager {

    private val scope = CoroutineScope(Dispatchers.IO)

    override val onInitialized: StateFlow<Boolean> get() = threadsManager.onInitialized

    override val chatRooms: StateFlow<ChatList> get() = chatRep.rooms

    override val activeChatId = MutableStateFlow("")

    override val invitesCount: Flow<Int> = chatRep.rooms.map { list -> list.rooms.count { it.isInvite } }

    override val unreadCount: Flow<Int> = chatRep.rooms.map { list -> list.unreadCount() }

    override suspend fun activateChat(chatId: String) = activeChatId.emit(chatId)

    override suspend fun deActiveChat() = activeChatId.emit("")

    override fun removeChat(chatId: String) {
        val room = chatRep.rooms.value.rooms.find { it.chatId == chatId } ?: return
        scope.launch { room.leave() }
    }

    override suspend fun fetchTotalUnreadCount(): Int = chatRep.rooms.value.unreadCount()

    override suspend fun getOrCreateChat(userId: String, param: InitChatParams): IChatRoom =
        chatRep.getOrCreateChatWith(userId, param)

    override suspend fun getChat(chatId: String): IChatRoom = chatRep.getChat(chatId)

    override suspend fun acceptInvite(inviteId: String): IChatRoom =
        chatRep.acceptInvite(inviteId) ?: error("Invite $inviteId was not accepted")

    override fun declineInvite(inviteId: String) = threadsManager.messenger.declineChatInvite(inviteId)

    override fun loadChats(user: IUser) {
        val sessionToken = ParseUser.getCurrentUser()?.sessionToken ?: return
        threadsManager.initThreads(sessionToken)
        chatRep.subscribe(user)
    }

    override suspend fun fetchChat(chatId: String, userId: String): IChatRoom = chatRep.fetchChat(chatId, userId)

    override fun stop() {
        chatRep.unsubscribe()
        threadsManager.clear()
    }

    private fun ChatList.unreadCount(): Int = rooms.filter { !it.isInvite }.sumOf { it.unreadMessagesCount }
}
