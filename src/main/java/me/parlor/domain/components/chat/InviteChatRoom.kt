package me.parlor.domain.components.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import me.parlor.domain.data.entity.chat.ChatEntity
import me.parlor.domain.data.entity.chat.ChatUser
import me.parlor.domain.data.entity.chat.CommandList
import me.parlor.domain.data.entity.chat.IMessage
import me.parlor.domain.data.entity.chat.InviteEntity
import me.parlor.domain.data.entity.chat.MessageEntity

/** The chat list's row type for an invite to a chat. */
internal const val VIEW_TYPE_INVITE = 12

/**
 * An invite to chat that the signed-in user has not answered yet: keyed by the invite's id, named
 * and pictured after its sender. It holds no messages until it is accepted; leaving it declines it.
 */
class InviteChatRoom(internal var invite: InviteEntity, private val chatContext: ChatContext) : IChatRoom {

    override val chatId: String get() = invite.id
    override val title: String get() = invite.from.nickname
    override val iconURL: String get() = invite.from.imageUrl
    override val lastMessage: IMessage? = null
    override val companion: ChatUser? get() = invite.from
    override val unreadMessagesCount: Int = 0
    override val createdAt: ZonedDateTime get() = invite.createdAt
    override val updateAt: ZonedDateTime get() = invite.updatedAt
    override val messages: Flow<CommandList<MessageEntity>> = emptyFlow()
    override val isInvite: Boolean = true
    override val isOnline: LiveData<Boolean> = MutableLiveData(false)
    override val viewType: Int = VIEW_TYPE_INVITE

    override fun loadMessages(callback: () -> Unit) = callback()

    override fun unsubscribe() {}

    override suspend fun sendMessage(param: MessageSendParam, callback: (Result<Boolean>) -> Unit) =
        callback(Result.success(false))

    override suspend fun sendGift(param: MessageSendParam, withTracking: Boolean) {}

    override suspend fun sendImage(param: MessageSendParam) {}

    override suspend fun markChatAsRead(): Int = 0

    override suspend fun update(entity: ChatEntity) {}

    override suspend fun leave() = chatContext.manager.messenger.declineChatInvite(chatId)
}

/** A changed invite replaces the one that its room holds. */
internal suspend fun IChatRoom.update(invite: InviteEntity) {
    (this as? InviteChatRoom)?.invite = invite
}
