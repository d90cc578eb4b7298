package me.parlor.domain.components.chat

/**
 * The user's chat rooms and invites; initState while the first list is still on its way.
 */
data class ChatList(
    val initState: Boolean = false,
    val rooms: List<IChatRoom> = emptyList(),
)
