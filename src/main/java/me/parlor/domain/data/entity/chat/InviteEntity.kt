/*
 * Invite record read from JSON: objectId becomes id, both timestamps are parsed by
 * ISO8601DateTypeAdapter, and toUser, fromUser and thread map to to, from and chat. toChatRoom
 * turns the record into an empty IChatRoom marked as an invite.
 */
package me.parlor.domain.data.entity.chat

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import java.time.ZonedDateTime

import me.parlor.domain.components.chat.IChatRoom
import me.parlor.util.type_adapter.ISO8601DateTypeAdapter

data class InviteEntity(

        @SerializedName("objectId")
        override val id: String,

        @JsonAdapter(ISO8601DateTypeAdapter::class)
        val createdAt: ZonedDateTime,

        @JsonAdapter(ISO8601DateTypeAdapter::class)
        val updatedAt: ZonedDateTime,

        @SerializedName("toUser")
        val to: ChatUser,

        @SerializedName("fromUser")
        val from: ChatUser,

        @SerializedName("thread")
        val chat: ChatEntity

) : IEntity {
    /**
     * Builds the room from the invite id and the inviting user's nickname and image, carrying both
     * timestamps, isInvite set to true and viewType 12 as given.
     */
    fun toChatRoom(): IChatRoom {
        return IChatRoom.buildEmptyWith(id, from.nickname, from.imageUrl,
                createdAt = createdAt,
                updateAt = updatedAt,
                isInvite = true,
                viewType = 12)
    }
}
