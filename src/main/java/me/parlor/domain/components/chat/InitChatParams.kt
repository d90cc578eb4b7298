/*
 * Carries the values for opening a chat; each field has a default, with tracking on.
 */
package me.parlor.domain.components.chat

data class InitChatParams(
    val title: String = "",
    val giftType: Int? = null,
    val chatId: String = "",
    val withTracking: Boolean = true,
)
