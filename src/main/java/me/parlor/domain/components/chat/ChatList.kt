package me.parlor.domain.components.chat

/**
 * The user's chat rooms and invites; initState while the first list is still on its way. Each list
 * is a value of its own (no data class), so that a room's change, emitted as a new list of the same
 * rooms, reaches the collectors of the rooms' StateFlow.
 */
class ChatList(
    val initState: Boolean = false,
    val rooms: List<IChatRoom> = emptyList(),
)
