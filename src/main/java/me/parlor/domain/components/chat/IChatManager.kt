/*
 * Declares chat management as observable state plus actions. An initialized flag, the room list
 * and the active chat id are StateFlows, so readers always get a current value, while invite and
 * unread counts are plain Flows. Suspending calls return a room by fetching, creating or accepting
 * an invite, and non-suspending calls remove chats, decline invites, load a user's chats and stop.
 */
package me.parlor.domain.components.chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

import me.parlor.domain.components.user.IUser

interface IChatManager {

    val onInitialized: StateFlow<Boolean>

    val chatRooms: StateFlow<ChatList>

    val activeChatId: StateFlow<String>

    val invitesCount: Flow<Int>

    val unreadCount: Flow<Int>

    suspend fun activateChat(chatId: String)

    suspend fun deActiveChat()

    fun removeChat(chatId: String)

    suspend fun fetchTotalUnreadCount(): Int

    suspend fun getOrCreateChat(userId: String, param: InitChatParams): IChatRoom

    suspend fun getChat(chatId: String): IChatRoom

    suspend fun acceptInvite(inviteId: String): IChatRoom

    fun declineInvite(inviteId: String)

    fun loadChats(user: IUser)

    suspend fun fetchChat(chatId: String, userId: String): IChatRoom

    fun stop()
}
