/*
 * Drives a chat screen: once the chat use case reports itself initialized, it finds a chat room by
 * chat id (local first, then remote) or by user id. It then clears that room's notifications,
 * marks the room read, loads messages and collects the room's message stream. Each emission gets
 * per-day date headers, is sorted newest first and is published through messages, while one-off UI
 * commands such as closing, scrolling or a blocked notice go through the commands SharedFlow.
 * Sending text, gifts or images is refused while the user state is blocked. Text and gift sends
 * show a temporary loading entry that is dropped 300 ms after the room's send callback.
 */
package me.parlor.presentation.ui.screens.chat.message

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import me.parlor.analytics.data.tracker.ChatAnalyticsTracker
import me.parlor.analytics.data.tracker.ProfileAnalyticsTracker
import me.parlor.di.module.notification.model.ChatNotification
import me.parlor.domain.components.chat.CommandType
import me.parlor.domain.components.chat.IChatRoom
import me.parlor.domain.components.chat.InitChatParams
import me.parlor.domain.components.chat.MessageSendParam
import me.parlor.domain.components.user.IRelatedUser
import me.parlor.domain.data.entity.LocalImage
import me.parlor.domain.data.entity.chat.ChatMessageType
import me.parlor.domain.data.entity.chat.ChatUser
import me.parlor.domain.data.entity.chat.IMessage
import me.parlor.domain.data.entity.chat.MessageEntity
import me.parlor.domain.data.entity.chat.SentAt
import me.parlor.domain.data.entity.chat.Type
import me.parlor.domain.usecase.ChatsUseCase
import me.parlor.presentation.ui.base.BaseViewModel
import me.parlor.presentation.ui.base.adapter.base.ViewType
import me.parlor.presentation.ui.screens.chat.ChatUICommand
import me.parlor.repositoriy.api.models.Upload
import me.parlor.repositoriy.imgur.ImageUploadService
import me.parlor.repositoriy.parse.tables.ParseUserWrapper
import me.parlor.util.extentions.mutableCopyOf

class ChatViewModel @Inject constructor(
    private val chatsUseCase: ChatsUseCase,
    private val profileAnalytics: ProfileAnalyticsTracker,
    private val chatAnalytics: ChatAnalyticsTracker,
    private val notification: ChatNotification,
    internal val imageUploader: ImageUploadService,
) : BaseViewModel() {

    internal val _chatRoom = MutableLiveData<IChatRoom>()
    val chatRoom: LiveData<IChatRoom> = _chatRoom

    private val _messages = MutableLiveData<List<IMessage>>()
    val messages: LiveData<List<IMessage>> = _messages

    /**
     * Last decorated list taken from the room stream. The loading decorator and clearDecorators
     * build on it, and its first id is used to tell whether a newer message arrived.
     */
    private var localMessages: List<IMessage> = emptyList()
    /**
     * Pending delayed restore of localMessages. It is cancelled on each send callback, so rapid
     * sends lead to a single restore.
     */
    private var clearDecoratorsJob: Job? = null

    internal val _isLoading = MutableLiveData(true)
    val isLoading: LiveData<Boolean> = _isLoading

    /**
     * Set once by checkUserState, so NEED_LOAD is posted only on the first chat load, even if a
     * room is loaded again.
     */
    var hasUserData = false

    internal val _commands = MutableSharedFlow<ChatUICommand>()
    val commands: SharedFlow<ChatUICommand> = _commands

    internal val _userState = MutableLiveData(ChatUserState.NONE)
    val userState: LiveData<ChatUserState> = _userState
    /**
     * True when blocking goes either way: the companion is blocked, or the companion blocked this
     * user.
     */
    internal fun isUserBlocked(): Boolean =
        _userState.value in arrayOf(ChatUserState.BLOCKED, ChatUserState.BLOCKED_BY)
    /**
     * Empty string when no room or companion is loaded yet.
     */
    val companionId: String get() = _chatRoom.value?.companion?.userId.orEmpty()

    fun initChatBy(userId: String?, chatId: String?, param: InitChatParams?) = viewModelScope.launch {
        // Every false value is ignored, and collectLatest cancels a still-running block when a new
        // value arrives. Each time the flag becomes true, the chat is resolved again.
        chatsUseCase.initialized.collectLatest { initialized ->
            if (!initialized) return@collectLatest
            _isLoading.postValue(true)

            Log.e(TAG, "initChatBy: ${userId}, ${chatId}")
            // When both ids are given, chatId wins and userId is ignored.
            when {
                userId == null && chatId == null -> {
                    _commands.emit(ChatUICommand.CloseChat)
                }
                chatId != null -> initChatByChatId(chatId)
                userId != null -> initChatByUserId(userId, param)
            }
        }
    }

    /**
     * Any exception from getOrCreateChatRoom closes the chat. Loading is cleared after either
     * outcome, but onChatLoaded only launches a job, so messages may still be loading at that
     * point.
     */
    private suspend fun initChatByUserId(userId: String?, param: InitChatParams?) =
        runCatching { chatsUseCase.getOrCreateChatRoom(userId, param) }.apply {
            fold(onSuccess = {
                Log.e(TAG, "initChatByUserId: ${it.chatId}")
                onChatLoaded(it)
            }, onFailure = {
                Log.e(TAG, "initChatByUserId: ", it)
                _commands.emit(ChatUICommand.CloseChat)
            })
            _isLoading.postValue(false)
        }

    internal suspend fun initChatByChatId(chatId: String) {
        // A failure in getChatRoom is treated the same as a missing local room, so the code falls
        // back to fetchChat.
        val localChatRoom = runCatching { chatsUseCase.getChatRoom(chatId) }.getOrNull()
        localChatRoom?.run {
            Log.e(TAG, "localChatRoom: ${localChatRoom}")
            onChatLoaded(this)
            _isLoading.postValue(false)
        }

        if (localChatRoom == null) fetchChat(chatId)
    }

    /**
     * A null result from fetchChatRoom closes the chat; return@launch skips the close after a
     * successful load.
     */
    private fun fetchChat(chatId: String) = viewModelScope.launch {
        Log.e(TAG, "fetchChat: ${chatId}")
        val chatRoom = chatsUseCase.fetchChatRoom(chatId)
        chatRoom?.let {
            onChatLoaded(it)
            _isLoading.postValue(false)
            return@launch
        }
        _commands.emit(ChatUICommand.CloseChat)
    }

    private fun checkUserState() {
        if (hasUserData) return
        hasUserData = true
        _userState.postValue(ChatUserState.NEED_LOAD)
    }

    /**
     * isBlockedBy is checked first, so a user blocked both ways maps to BLOCKED_BY. A null user
     * maps to NORMAl.
     */
    fun processUserState(user: IRelatedUser?) = _userState.postValue(
        when {
            user?.isBlockedBy == true -> ChatUserState.BLOCKED_BY
            user?.isBlocked == true -> ChatUserState.BLOCKED
            else -> ChatUserState.NORMAl
        }
    )

    /**
     * The room is posted before loadMessages so later calls that read _chatRoom find it.
     * Subscribing must come last because collect suspends this job for as long as the stream
     * lasts.
     */
    private fun onChatLoaded(chatRoom: IChatRoom) =
        viewModelScope.launch {
            notification.clearNotificationsBy(chatRoom.chatId)
            updateReadState(chatRoom)
            _chatRoom.postValue(chatRoom)
            chatRoom.loadMessages()
            checkUserState()
            subscribeToChatMessages(chatRoom)
        }

    /**
     * markChatAsRead runs in its own coroutine, so onChatLoaded goes on without waiting for it.
     */
    private suspend fun updateReadState(chatRoom: IChatRoom): Job =
        viewModelScope.launch { chatRoom.markChatAsRead() }

    private suspend fun subscribeToChatMessages(chatRoom: IChatRoom) {
        chatRoom.messages.collect { (messages, commandType) ->
            processMessages(messages, commandType)
        }
    }

    /**
     * Read marking starts before mapping, and localMessages is replaced before posting. The
     * comparison therefore uses the previous list.
     */
    private suspend fun processMessages(messages: List<IMessage>, commandType: CommandType) {
        readMessage(messages)
        val mappedMessages = mapMessages(messages)
        // The first emission gives false because localMessages is empty. A later emission whose
        // newest entry has a different id gives true. Date headers never come first, because a
        // header sorts below its day's messages.
        val hasUpdate = localMessages.isNotEmpty()
                && mappedMessages.isNotEmpty()
                && mappedMessages.first().id != localMessages.first().id
        localMessages = mappedMessages
        // Whether the newest entry is outgoing; an empty list counts as not outgoing.
        updateMessagesWith(commandType, hasUpdate, mappedMessages.firstOrNull()?.isOutgoing ?: false)
    }

    private suspend fun updateMessagesWith(
        commandType: CommandType,
        hasUpdate: Boolean,
        isLastOutgoing: Boolean = false
    ) {
        _messages.postValue(localMessages)
        // Only INSERT emissions trigger a scroll command; other command types just publish the
        // list.
        when (commandType) {
            CommandType.INSERT -> {
                // Scrolls only when a new newest message was sent by this user, for example right
                // after a local send is stored.
                val needScroll = hasUpdate && isLastOutgoing
                Log.d(TAG, "updateMessagesWith: needScroll = $needScroll and hasUpdate = $hasUpdate")
                _commands.emit(ChatUICommand.ScrollToTop(needScroll))
            }
            else -> {
            }
        }
    }

    // Adds a date header entry for every day that has messages
    private fun mapMessages(messages: List<IMessage>): List<IMessage> {
        // Five messages spread over two days become seven entries. A header's id is its
        // day-of-year number, so the same calendar day in different years gives the same id.
        if (messages.isEmpty()) return emptyList()
        val result = messages.mutableCopyOf()
        messages.groupBy { it.sentAt.iso.truncatedTo(ChronoUnit.DAYS) }.forEach { (date, _) ->
            result.add(
                MessageEntity.buildWith(
                    id = date.dayOfYear.toString(),
                    sentAt = SentAt(date),
                    viewType = ViewType.Chat.DECORATOR_DATE_HEADER
                )
            )
        }
        // A header carries the start of its day, so in descending order it lands after that day's
        // messages. On an exact tie, the stable sort keeps the message first, because headers were
        // appended last.
        return result.sortedByDescending { it.sentAt.iso }
    }

    private fun readMessage(messages: List<IMessage>) = viewModelScope.launch {
        val parseId = ParseUserWrapper.getCurrentUser().parlorId.parseId
        // One unread message is enough to mark the whole current room read. The room is read from
        // _chatRoom, not passed in.
        val unreadMessageId = messages.firstOrNull { !it.isRead(parseId) }
        unreadMessageId?.run { chatRoom.value?.markChatAsRead() }
    }

    fun loadMessages() {
        _chatRoom.value?.loadMessages()
    }
    fun sendMessage(isVipMessage: Boolean, messageText: String) = viewModelScope.launch {
        if (isUserBlocked()) {
            // The notice carries the current state, so the UI can tell BLOCKED from BLOCKED_BY.
            _commands.emit(ChatUICommand.ShowUserBlockedMessage(_userState.value ?: ChatUserState.NONE))
            return@launch
        }
        addLoadingDecorator()
        val param = MessageSendParam(message = messageText, isVipMessage = isVipMessage)
        // With no room loaded, nothing is sent and the loading entry stays until the next list
        // post.
        _chatRoom.value?.sendMessage(param) {
            // Cancelling first makes sure only the newest restore job runs.
            clearDecoratorsJob?.cancel()
            clearDecoratorsJob = clearDecorators()
        }
    }

    fun sendGift(giftType: Int, isVipMessage: Boolean = false) = viewModelScope.launch {
        if (isUserBlocked()) {
            _commands.emit(ChatUICommand.ShowUserBlockedMessage(_userState.value ?: ChatUserState.NONE))
            return@launch
        }
        addLoadingDecorator()
        val param = MessageSendParam(giftType = giftType, isVipMessage = isVipMessage)
        _chatRoom.value?.sendMessage(param) {
            clearDecoratorsJob?.cancel()
            clearDecoratorsJob = clearDecorators()
        }
    }

    /**
     * The decorator is never stored in localMessages, so any later post from the stream or from
     * clearDecorators removes it.
     */
    private suspend fun addLoadingDecorator() {
        val loadingDecorator =
            MessageEntity.buildWith(id = "loading", viewType = ViewType.Chat.DECORATOR_LOADING)
        val messages = localMessages.toMutableList()
        messages.add(0, loadingDecorator)
        _messages.postValue(messages)
        _commands.emit(ChatUICommand.ScrollToTop(true))
    }

    private fun clearDecorators() = viewModelScope.launch {
        // Keeps the loading entry visible for 300 ms after the send callback before posting the
        // stored list.
        delay(300)
        _messages.postValue(localMessages)
    }

    /**
     * Inserts a sending placeholder at the front and posts a decorated copy. The undecorated list
     * is kept as localMessages until the stream replaces it.
     */
    private suspend fun addTempMessage(messageText: String) {
        val currentUser = ParseUserWrapper.getCurrentUser()
        val tempMessage = MessageEntity.buildSendingTemp(
            companion = ChatUser(currentUser.objectId, nickname = currentUser.nickname, isVip = currentUser.isVipCelebrity),
            messageType = Type(ChatMessageType.TEXT),
            text = messageText,
            viewType = ViewType.Chat.SENDER_TEXT_MESSAGE_HOLDER
        )
        val messages = localMessages.mutableCopyOf()
        messages.add(0, tempMessage)
        _messages.postValue(mapMessages(messages))
        _commands.emit(ChatUICommand.ScrollToTop(true))
        localMessages = messages
    }

    fun getCompanion(): ChatUser? {
        // Records a profile-view event on every call, even when no room is loaded.
        profileAnalytics.trackProfileViewed("chat")
        return _chatRoom.value?.companion
    }

    fun sendImageMessage(image: LocalImage) = viewModelScope.launch {
        val bitmap = image.path
        val imageSize = image.getLocalImageSize()
        // Index 0 is logged as width and index 1 as height; the same pair becomes imageSize below.
        Log.d(TAG, "image size ${imageSize[0]}x${imageSize[1]}")
        val result = imageUploader.uploadImage(bitmap)
        result.onSuccess { Log.d(TAG, "sendImageMessage: ${it?.link}") }
        result.onFailure { Log.e(TAG, "sendImageMessage: ", it) }
        // An upload failure or a null response ends the send silently. The blocked check runs only
        // after the upload.
        val uploadResponse = result.getOrNull() ?: return@launch
        if (isUserBlocked()) {
            _commands.emit(ChatUICommand.ShowUserBlockedMessage(_userState.value ?: ChatUserState.NONE))
            return@launch
        }
        val param = MessageSendParam(
            image = uploadResponse?.link,
            isVipMessage = false,
            imageSize = imageSize[0] to imageSize[1]
        )

        // Unlike text and gifts, image sends add no loading entry and pass no completion callback.
        _chatRoom.value?.sendImage(param)
    }

    fun trackGiftOpened() = chatAnalytics.trackChatGiftOpened()
}
