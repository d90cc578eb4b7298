/*
 * Declares room storage exposed as a rooms StateFlow, with suspending lookups that take nullable
 * ids. acceptInvite may return null, and subscribe and unsubscribe tie updates to a user.
 */
package me.parlor.domain.components.chat

import kotlinx.coroutines.flow.StateFlow

import me.parlor.domain.components.user.IUser

interface IChatRepository {

    val rooms: StateFlow<ChatList>

    suspend fun getOrCreateChatWith(userId: String, param: InitChatParams?): IChatRoom

    suspend fun getChat(chatId: String?): IChatRoom

    suspend fun acceptInvite(inviteId: String?): IChatRoom?

    suspend fun fetchChat(chatId: String?, userId: String?): IChatRoom

    fun subscribe(user: IUser)

    fun unsubscribe()
}
