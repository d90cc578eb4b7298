/*
 * Loads topic rooms from the repository and turns a null result into an empty list, so callers
 * never receive null.
 */
package me.parlor.domain.usecase.rooms

import javax.inject.Inject

import me.parlor.domain.model.rooms.TopicRoom
import me.parlor.domain.repository.TopicRoomsRepository

class LoadTopicRoomsUseCase @Inject constructor(
    private val topicRoomsRepository: TopicRoomsRepository
) {
    suspend operator fun invoke(): List<TopicRoom> {
        return topicRoomsRepository.loadRooms().orEmpty()
    }
}
