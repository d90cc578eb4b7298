/*
 * Contract for the Flutter chat layer: initThreads comes first and the flow and messenger members
 * are read afterwards. buildChatCore gives a per-thread channel, and clear returns a Job for the
 * reset.
 */
package me.parlor.domain.components.flutter.manager

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import me.parlor.domain.components.flutter.channel.IChatChannel
import me.parlor.domain.components.flutter.channel.Messenger
import me.parlor.domain.data.entity.chat.ChatCommand
import me.parlor.domain.data.entity.chat.InviteCommand

interface IChatThreadsManager {
    val onInitialized: StateFlow<Boolean>
    val chatsCommands: SharedFlow<List<ChatCommand>>
    val invites: SharedFlow<List<InviteCommand>>
    val messenger: Messenger
    fun initThreads(sessionToken: String)
    fun buildChatCore(threadId: String): IChatChannel
    fun clear(): Job
}
