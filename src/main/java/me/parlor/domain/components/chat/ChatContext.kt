package me.parlor.domain.components.chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow
import me.parlor.analytics.data.tracker.ChatAnalyticsTracker
import me.parlor.domain.components.flutter.manager.IChatThreadsManager
import me.parlor.domain.components.user.scope.UserScope
import me.parlor.domain.data.entity.chat.ChatCommand
import me.parlor.domain.data.entity.chat.InviteCommand

/**
 * What the chat rooms share: the messenger's threads, the chat analytics and the signed-in user's
 * coroutine scope that their work runs in.
 */
class ChatContext(
    val manager: IChatThreadsManager,
    val analytics: ChatAnalyticsTracker,
    private val userScope: UserScope
) {

    val chatCommands: SharedFlow<List<ChatCommand>> get() = manager.chatsCommands

    val inviteCommands: SharedFlow<List<InviteCommand>> get() = manager.invites

    /** On the user scope's one background thread, so that the rooms' work never runs side by side. */
    fun doInBackground(action: suspend () -> Unit): Job = userScope.lunchInSingleThread { action() }

    fun doInMainThread(action: suspend () -> Unit): Job = userScope.launch(Dispatchers.Main) { action() }
}
