package me.parlor.presentation.ui.screens.chat.message

/** Whether the chat's other user can be written to, as the chat screen last learnt it. */
enum class ChatUserState {
    NONE, NEED_LOAD, NORMAl, BLOCKED, BLOCKED_BY;

    companion object {
        /** The signed-in user has blocked the other user. */
        @JvmStatic
        fun inBlocked(state: ChatUserState?): Boolean = state == BLOCKED

        /** The other user has blocked the signed-in user. */
        @JvmStatic
        fun isBlockedBy(state: ChatUserState?): Boolean = state == BLOCKED_BY
    }
}
