/*
 * Keeps an in-memory list of chat rooms in step with streams of chat and invite commands, and
 * publishes each new list through a state flow. subscribe stores the user and starts two
 * background collectors. Each batch of commands is applied to a mutable copy of roomsCache by
 * processCommands. On success, updateRooms emits the list, unsubscribes rooms that dropped out and
 * replaces the cache. Lookups read only roomsCache, and callback-style messenger calls are turned
 * into suspend functions with suspendCoroutine.
 */
package me.parlor.domain.components.chat

import android.util.Log

import javax.inject.Inject

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

import me.parlor.domain.components.user.IUser
import me.parlor.domain.data.entity.chat.ChatCommand
import me.parlor.domain.data.entity.chat.ChatEntity
import me.parlor.domain.data.entity.chat.Command
import me.parlor.domain.data.entity.chat.IEntity
import me.parlor.domain.data.entity.chat.InviteCommand
import me.parlor.util.extentions.copyOf
import me.parlor.util.extentions.mutableCopyOf

class ChatRepositoryImpl @Inject constructor(
    internal val chatContext: ChatContext,
) : IChatRepository {

    private val tag = javaClass.simpleName
    internal var user: IUser? = null
    /**
     * Starts as ChatList(true) and goes back to that in unsubscribe; every other emission carries
     * a room list.
     */
    override val rooms = MutableStateFlow(ChatList(true))

    /**
     * Always replaced as a whole rather than changed in place, because batches work on a copy and
     * a failed batch simply never assigns its result.
     */
    private var roomsCache: List<IChatRoom> = listOf()

    override fun subscribe(user: IUser) {
        this.user = user
        with(chatContext) {
            doInBackground { chatCommands.collect { processChatsCommands(it) } }
            doInBackground { inviteCommands.collect { processInviteCommands(it) } }
        }
    }

    internal suspend fun processCommand(command: ChatCommand): List<IChatRoom> {
        // If the batch fails, the current cache is returned unchanged.
        return processChatsCommands(listOf(command)).getOrNull() ?: roomsCache
    }

    internal suspend fun processChatsCommands(commands: List<ChatCommand>): Result<List<IChatRoom>> {
        val target = roomsCache.mutableCopyOf()
        // Every ChatRoom created here gets updateRoom as its callback, so a change inside one room
        // re-emits the whole list. The id falls back to an empty string when no user has
        // subscribed.
        val createChat: suspend (ChatEntity) -> IChatRoom = { entity: ChatEntity -> ChatRoom(entity, user?.parlorId?.parseId.orEmpty(), chatContext = chatContext, callback = { updateRoom() }) }
        val onUpdateChat: suspend (IChatRoom, ChatEntity) -> Unit = { chat, entity -> chat.update(entity) }
        return processCommands(target, commands, createChat, onUpdateChat)
    }

    internal suspend fun processInviteCommands(commands: List<InviteCommand>): Result<List<IChatRoom>> {
        val target = roomsCache.mutableCopyOf()
        return processCommands(target, commands, { invite -> InviteChatRoom(invite, chatContext) }, { chat, invite -> chat.update(invite) })
    }

    private suspend fun updateRooms(result: List<IChatRoom>): List<IChatRoom> {
        rooms.emit(ChatList(rooms = result))
        // Compares by identity: rooms updated in place are the same objects and stay subscribed,
        // while only objects missing from the new list are unsubscribed.
        roomsCache.filter { old -> result.none { it === old } }.forEach { it.unsubscribe() }
        roomsCache = result
        return result
    }

    internal suspend fun updateRoom() {
        kotlin.runCatching {
            Log.e(tag, "Update room")
            // Re-emits the cached rooms so collectors see state that changed inside a room, even
            // though the list membership did not change.
            rooms.emit(ChatList(rooms = roomsCache.copyOf()))
        }.onFailure {
            Log.e(tag, "Update room error: $it")
        }
    }

    override fun unsubscribe() {
        chatContext.doInBackground { rooms.emit(ChatList(true)) }
        // Rooms are unsubscribed before the cache is cleared, so no room is left running without a
        // reference.
        roomsCache.forEach { it.unsubscribe() }
        roomsCache = listOf()
    }

    override suspend fun getOrCreateChatWith(userId: String, param: InitChatParams?): IChatRoom =
        suspendCoroutine { continuation ->
            val chat = roomsCache.find { it.companion?.userId == userId }
            val messenger = chatContext.manager.messenger
            if (chat == null) {
                // With no existing chat and no title, the coroutine fails here and the let below
                // is skipped.
                if (param?.title == null) continuation.resumeWithException(IllegalStateException("Chat title is missing"))
                param?.title?.let {
                    messenger.startChat(it, userId) { chatId ->
                        chatContext.doInBackground {
                            // The new room is resolved through fetchChat, which returns a cached
                            // room with that id if one is present.
                            val newChat = fetchChat(chatId, userId)
                            sendMessageFromParam(newChat, param)
                            continuation.resume(newChat)
                        }
                    }
                }
            } else {
                chatContext.doInBackground {
                    sendMessageFromParam(chat, param)
                    continuation.resume(chat)
                }
            }
        }

    override suspend fun fetchChat(chatId: String?, userId: String?): IChatRoom = suspendCoroutine { continuation ->
        val chat = roomsCache.find { it.chatId == chatId }
        if (chat != null) continuation.resume(chat)
        else chatContext.manager.messenger.fetchChat(chatId.orEmpty(), userId) {
            // getChat reads the cache after the messenger call, and it raises "Chat not found" if
            // no room with that id is cached.
            chatContext.doInBackground { continuation.resume(getChat(chatId)) }
        }
    }

    private suspend fun sendMessageFromParam(chat: IChatRoom, param: InitChatParams?) {
        // A gift is sent only when giftType is set and is not -1; for example, giftType 3 sends
        // and -1 does nothing.
        if (param != null && param.giftType != null && param.giftType != -1) {
            chat.sendGift(MessageSendParam(giftType = param.giftType), param.withTracking)
        }
    }

    override suspend fun getChat(chatId: String?): IChatRoom {
        return roomsCache.find { it.chatId == chatId } ?: error("Chat not found")
    }

    override suspend fun acceptInvite(inviteId: String?): IChatRoom? = suspendCoroutine { continuation ->
        chatContext.doInMainThread {
            val callback = chatContext.manager.messenger.acceptChatInvite(inviteId)
            // Resumes with the cached room whose chatId equals the returned id, or with null when
            // the messenger returns nothing or no room matches.
            callback?.let { withContext(Dispatchers.Default) { continuation.resume(roomsCache.find { room -> room.chatId == it.id }) } } ?: continuation.resume(null)
        }
    }

    private suspend fun <T : IEntity> processCommands(
        target: MutableList<IChatRoom>,
        commands: List<Command<T>>,
        createChat: suspend (T) -> IChatRoom,
        onUpdateChat: suspend (IChatRoom, T) -> Unit,
    ): Result<List<IChatRoom>> = kotlin.run {
        // MOVE commands are dropped, and all the others keep their order.
        val invites = commands.filter { it.type != CommandType.MOVE }
        kotlin.runCatching {
            invites.forEach { command ->
                val data = command.body
                when (command.type) {
                    CommandType.INSERT -> {
                        if (data != null) target.addOrUpdateChat(data, createChat, onUpdateChat)
                    }
                    CommandType.REMOVE -> {
                        if (data != null) target.removeIf { it.chatId == data.id }
                    }
                    CommandType.CHANGE -> {
                        // CHANGE only updates a room that already exists; an id that is not
                        // present, or a null body, is ignored.
                        target.firstOrNull { it.chatId == data?.id }?.let { data?.let { it1 -> onUpdateChat(it, it1) } }
                    }
                    else -> {}
                }
            }
            target
        }.onFailure {
            Log.e(tag, "Chat command error: $it")
        }.apply {
            // Only a fully successful batch is published. An exception from any command or
            // callback aborts the whole batch, and roomsCache stays as it was.
            if (isSuccess) updateRooms(getOrThrow())
        }
    }

    private suspend fun <T : IEntity> MutableList<IChatRoom>.addOrUpdateChat(
        source: T,
        createChat: suspend (T) -> IChatRoom,
        onUpdateChat: suspend (IChatRoom, T) -> Unit,
    ) {
        // Matching by id makes repeated inserts merge. For example, INSERT of id "a" twice creates
        // one room and then updates it.
        val index = indexOfFirst { it.chatId == source.id }
        if (index == -1) {
            add(createChat(source))
        } else {
            onUpdateChat(get(index), source)
        }
    }

}
