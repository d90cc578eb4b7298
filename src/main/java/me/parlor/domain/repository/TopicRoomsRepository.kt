package me.parlor.domain.repository

import me.parlor.domain.model.rooms.TopicRoom

/**
 * The topic rooms that calls are matched in.
 */
interface TopicRoomsRepository {
    /** Null when nobody is signed in. */
    suspend fun loadRooms(): List<TopicRoom>?
}
