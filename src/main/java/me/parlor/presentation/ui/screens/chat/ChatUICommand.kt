/*
 * Sealed set of chat-screen commands, so a when over them can be exhaustive: open or close a room,
 * scroll to top, or report a blocked user.
 */
package me.parlor.presentation.ui.screens.chat

import me.parlor.domain.components.chat.IChatRoom
import me.parlor.presentation.ui.screens.chat.message.ChatUserState

sealed class ChatUICommand {
    data class OpenChat(val chat: IChatRoom) : ChatUICommand()
    data object CloseChat : ChatUICommand()
    /**
     * Built without an argument, ScrollToTop has needScroll false.
     */
    data class ScrollToTop(val needScroll: Boolean = false) : ChatUICommand()
    data class ShowUserBlockedMessage(val state: ChatUserState) : ChatUICommand()   // Показать сообщение о том, что юзер забанен

}
