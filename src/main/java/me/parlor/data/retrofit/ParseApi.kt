/*
 * Retrofit definition of the chat rooms endpoint, which returns topic rooms for a token and a user
 * id; the API version is fixed in the path.
 */
package me.parlor.data.retrofit

import me.parlor.domain.model.rooms.TopicRoomsV4Results
import retrofit2.http.GET
import retrofit2.http.Query

interface ParseApi {
    @GET("chatrooms/?version=5.0.1")
    suspend fun getTopicRoomsV4(
        @Query("token_id") token: String,
        @Query("userObjectId") userObjectId: String
    ): TopicRoomsV4Results

    companion object {
        const val BASE_URL = "https://server.example/api/"
    }
}
