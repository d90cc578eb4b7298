/*
 * Loads topic room categories for the signed-in user through the remote API, with network failures
 * mapped to domain exceptions.
 */
package me.parlor.data.storage

import javax.inject.Inject
import me.parlor.data.exception.wrapServerException
import me.parlor.data.retrofit.ParseApi
import me.parlor.domain.model.rooms.TopicRoom
import me.parlor.domain.repository.TopicRoomsRepository
import me.parlor.domain.repository.UserRepository

class TopicRoomsStorage @Inject constructor(
    val parseApi: ParseApi,
    val userRepository: UserRepository
) : TopicRoomsRepository {

    override suspend fun loadRooms(): List<TopicRoom>? {

        return wrapServerException {
            // With no current user the result is null rather than an error, and the user's object
            // id is sent as both the token and the user id.
            val user = userRepository.getCurrentParseUser() ?: return@wrapServerException null
            parseApi.getTopicRoomsV4(user.objectId, user.objectId)
                .categories
        }
    }
}
