/*
 * Turns a stream of chat rooms from the use case into LiveData for a chat list screen: a list of
 * invites, a list of ordinary chats, an emptiness flag and one-shot UI commands. The init block
 * collects the room flow for the view model's lifetime, debounces it by 300 ms, then splits and
 * sorts the rooms. It keeps the previous combined list to tell when the top entry changes.
 * Emissions marked as initial state are dropped, so the placeholder rows stay until real data
 * arrives. Invite, removal and analytics calls go straight to the injected use cases.
 */
package me.parlor.presentation.ui.screens.chat.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import me.parlor.analytics.data.tracker.ChatOpenSource
import me.parlor.analytics.domain.di.DashboardAnalyticsUseCase
import me.parlor.domain.components.chat.mapToUIModel
import me.parlor.domain.data.entity.chat.ChatUIModel
import me.parlor.domain.usecase.ChatsUseCase
import me.parlor.presentation.ui.base.BaseViewModel
import me.parlor.presentation.ui.base.Event
import me.parlor.presentation.ui.base.event
import me.parlor.presentation.ui.screens.chat.ChatUICommand
import me.parlor.presentation.ui.screens.chat.list.adapter.ChatsAdapter

class ChatsListViewModel @Inject constructor(
    private val useCase: ChatsUseCase,
    private val analyticsUseCase: DashboardAnalyticsUseCase,
) : BaseViewModel() {

    private val _invites: MutableLiveData<List<ChatUIModel>> = MutableLiveData()
    val invites: LiveData<List<ChatUIModel>> = _invites

    /**
     * Five placeholder rows are shown before the first non-initial emission. processChats replaces
     * them once it posts.
     */
    private val _chatRooms: MutableLiveData<List<ChatUIModel>> = MutableLiveData(
        listOf(
            ChatUIModel.buildEmptyWith(viewType = ChatsAdapter.VIEW_TYPE_PLACEHOLDER),
            ChatUIModel.buildEmptyWith(viewType = ChatsAdapter.VIEW_TYPE_PLACEHOLDER),
            ChatUIModel.buildEmptyWith(viewType = ChatsAdapter.VIEW_TYPE_PLACEHOLDER),
            ChatUIModel.buildEmptyWith(viewType = ChatsAdapter.VIEW_TYPE_PLACEHOLDER),
            ChatUIModel.buildEmptyWith(viewType = ChatsAdapter.VIEW_TYPE_PLACEHOLDER),
        )
    )
    val chatRooms: LiveData<List<ChatUIModel>> = _chatRooms
    /**
     * Holds the last combined list of invites followed by rooms. It is read and written only
     * inside the flow's map step, and only to compare head chatIds.
     */
    private var localChatRooms: List<ChatUIModel> = emptyList()

    private val _isEmpty = MutableLiveData(false)
    private val isEmpty: LiveData<Boolean> = _isEmpty

    val command: LiveData<Event<ChatUICommand>>
        get() = _command
    private val _command: MutableLiveData<Event<ChatUICommand>> = event()

    init {
        viewModelScope.launch {
            useCase.getRooms()
                .debounce(300L)
                .map { data ->
                    val chats = data.rooms.map { it.mapToUIModel() }
                    val invites = chats.filter { it.isInvite }
                        .sortedByDescending { it.lastMessage?.sentAt?.iso }
                    val rooms = chats.filter { !it.isInvite }
                        .sortedByDescending { it.lastMessage?.sentAt?.iso }
                    // Invites come before rooms, so the head compared below is an invite whenever
                    // any invite exists.
                    val resultList = invites.plus(rooms)
                    // False on the first pass because localChatRooms starts empty. It compares the
                    // previous combined head with the new combined head, so a new invite at the top
                    // counts as a change.
                    val hasNewRoom = localChatRooms.isNotEmpty() && resultList.isNotEmpty()
                            && localChatRooms.first().chatId != resultList.first().chatId
                    localChatRooms = resultList
                    ChatListResult(
                        initState = data.initState,
                        invites = invites,
                        chats = rooms,
                        hasChanges = hasNewRoom,
                    )
                }
                .collect {
                    // localChatRooms was already updated in map, so an initial-state emission
                    // still becomes the baseline for the next comparison.
                    if (it.initState) return@collect
                    _invites.postValue(it.invites)
                    processChats(it.chats)
                    _isEmpty.postValue(it.chats.isEmpty() && it.invites.isEmpty())
                    // The scroll command is posted only when the head chatId differs from the
                    // previous emission's head.
                    if (it.hasChanges) _command.postValue(Event(ChatUICommand.ScrollToTop(needScroll = true)))

                }
        }
    }

    // Posts the list only when it is empty or at least one chat has a last message.
    private fun processChats(chatList: List<ChatUIModel>): Boolean {
        if (chatList.isEmpty()) {
            _chatRooms.postValue(emptyList())
            return false
        }
        // If chats exist but none has a last message, nothing is posted, and the screen keeps its
        // previous list, placeholders at first.
        chatList.firstOrNull { it.lastMessage != null } ?: return false
        _chatRooms.postValue(chatList)
        return true
    }

    /**
     * A null result from acceptInvite posts no command and records no analytics.
     */
    fun acceptInvite(inviteId: String): Job = viewModelScope.launch {
        val roomForOpen = useCase.acceptInvite(inviteId)
        roomForOpen?.let {
            analyticsUseCase.chatTracker.trackChatRequestAccepted()
            _command.postValue(Event(ChatUICommand.OpenChat(chat = it)))
        }
    }

    /**
     * Decline is tracked right after the use case call, whatever that call results in.
     */
    fun declineInvite(inviteId: String) {
        useCase.declineInvite(inviteId)
        analyticsUseCase.chatTracker.trackChatRequestDeclined()
    }

    fun removeChat(chatId: String) {
        useCase.removeChat(chatId)
    }

    fun trackChatListViewed() = analyticsUseCase.chatTracker.trackChatListViewed()

    fun trackInviteViewed() = analyticsUseCase.chatTracker.trackChatRequestViewed()

    fun trackChatOpened() = analyticsUseCase.chatTracker.trackChatOpened(ChatOpenSource.CHAT_LIST)

    /**
     * Starts as false and changes only when a non-initial emission arrives.
     */
    fun isEmpty(): LiveData<Boolean> = isEmpty

    /**
     * The result of one mapped emission, which carries both lists and the head-change flag to the
     * collector.
     */
    private data class ChatListResult(
        val initState: Boolean = false,
        val invites: List<ChatUIModel> = emptyList(),
        val chats: List<ChatUIModel> = emptyList(),
        val hasChanges: Boolean = false,
    )
}
