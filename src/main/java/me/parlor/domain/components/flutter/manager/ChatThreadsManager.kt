/*
 * Owns the Flutter-side messenger session. initThreads builds one Messenger and two
 * SingleChannels, one for thread lists and one for invite lists, starts the messenger with a
 * session token and mirrors its boolean result into onInitialized. The channel fields are shared
 * mutable state read by the throwing getters, so initThreads must run before chatsCommands,
 * invites or messenger are read. clear drops all three fields and reports false, after which
 * initThreads can build them again.
 */
package me.parlor.domain.components.flutter.manager

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import me.parlor.domain.components.flutter.channel.ChatChannel
import me.parlor.domain.components.flutter.channel.IChatChannel
import me.parlor.domain.components.flutter.channel.Messenger
import me.parlor.domain.components.flutter.channel.MessengerChannel
import me.parlor.domain.components.flutter.channel.SingleChannel
import me.parlor.domain.components.user.scope.UserScope
import me.parlor.domain.data.entity.chat.ChatCommand
import me.parlor.domain.data.entity.chat.InviteCommand

class ChatThreadsManager @Inject constructor(
    private val engine: IFlutterManager,
    private val userScope: UserScope
) : IChatThreadsManager {
    private val tag = "Flutter ${this::class.java.simpleName}"
    private var messengerChannel: Messenger? = null
    private var chatsChannel: SingleChannel<List<ChatCommand>>? = null
    private var invitesChannel: SingleChannel<List<InviteCommand>>? = null
    private val _onInitialized: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val onInitialized: StateFlow<Boolean> = _onInitialized

    override fun initThreads(sessionToken: String) {
        // messengerChannel acts as the init marker, so a second call before clear builds nothing
        // and does not run the messenger again.
        val isUninitialized = messengerChannel == null
        if (isUninitialized) {
            messengerChannel = MessengerChannel(engine)
            chatsChannel = SingleChannel<List<ChatCommand>>(
                executor = engine.dartExecutor,
                channelName = "parlor/messenger/threads",
                scope = userScope,
                defaultValue = emptyList(),
                mapper = ::mapToChatCommand
            )
            invitesChannel = SingleChannel<List<InviteCommand>>(
                executor = engine.dartExecutor,
                channelName = "parlor/messenger/invites",
                scope = userScope,
                defaultValue = emptyList(),
                mapper = ::mapToInvCommand
            )
        }
        if (isUninitialized) {
            Log.d(tag, "Parse API init")
            // The callback's boolean is emitted on userScope, so onInitialized changes only once
            // that coroutine runs.
            messengerChannel?.run(sessionToken) {
                userScope.launch {
                    _onInitialized.emit(it)
                }
            }
        }
    }

    override val chatsCommands: SharedFlow<List<ChatCommand>>
        get() = chatsChannel?.result ?: throw IllegalStateException("Chats channel is not initialized")

    override val invites: SharedFlow<List<InviteCommand>>
        get() = invitesChannel?.result ?: throw IllegalStateException("Invites channel is not initialized")

    /**
     * Each call creates a fresh ChatChannel for the thread, and the manager keeps no reference to
     * it.
     */
    override fun buildChatCore(threadId: String): IChatChannel {
        return ChatChannel(engine.dartExecutor, threadId, userScope)
    }

    override val messenger: Messenger
        get() = messengerChannel ?: throw IllegalStateException("Messenger channel is not initialized")

    /**
     * Runs on an IO coroutine and returns its Job, so callers that need the fields null before
     * re-initializing should join it.
     */
    override fun clear(): Job = CoroutineScope(Dispatchers.IO).launch {
        Log.d(tag, "Parse API logout")
        messengerChannel = null
        chatsChannel = null
        invitesChannel = null

        _onInitialized.emit(false)
    }

    /**
     * The codec delivers decoded JSON, so toString re-serializes it for Gson. A parse error, a
     * null result or an empty list all yield emptyList, so this mapper never returns null and
     * SingleChannel never drops a message.
     */
    private fun mapToChatCommand(source: Any?): List<ChatCommand> {
        return runCatching {
            val type = object : TypeToken<List<ChatCommand>>() {}.type
            Gson().fromJson<List<ChatCommand>>(source.toString(), type).takeIf { it.isNotEmpty() }
        }.getOrNull() ?: emptyList()
    }

    /**
     * Same rules as mapToChatCommand, applied to invite lists.
     */
    private fun mapToInvCommand(source: Any?): List<InviteCommand> {
        return runCatching {
            val type = object : TypeToken<List<InviteCommand>>() {}.type
            Gson().fromJson<List<InviteCommand>>(source.toString(), type).takeIf { it.isNotEmpty() }
        }.getOrNull() ?: emptyList()
    }
}
