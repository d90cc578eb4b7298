package me.parlor.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import me.parlor.domain.components.chat.IChatManager
import me.parlor.domain.components.user.scope.UserScope

/** The counts that the dashboard's messages tab shows on its badge. */
data class UnreadData(val unreadCount: Int, val invitesCount: Int)

class UnreadUseCase @Inject constructor(
    private val chatManager: IChatManager,
    private val scope: UserScope
) {

    /** Unread messages and pending invites of the signed-in user's chats, as they change. */
    operator fun invoke(): Flow<UnreadData> {
        if (!scope.isActive) scope.init()
        return combine(chatManager.unreadCount, chatManager.invitesCount) { unread, invites ->
            UnreadData(unread, invites)
        }
    }
}
