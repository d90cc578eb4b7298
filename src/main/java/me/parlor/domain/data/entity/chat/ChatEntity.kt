/*
 * Models a chat parsed by Gson, with ISO 8601 timestamps, and chooses what to show for it: private
 * chats take their name and icon from the companion user, other chats use their own title and icon
 * URL.
 */
package me.parlor.domain.data.entity.chat

import android.util.Log
import com.google.gson.Gson
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime
import me.parlor.util.type_adapter.ISO8601DateTypeAdapter

data class ChatEntity(
    @SerializedName("objectId") override val id: String,
    @SerializedName("privateChat") val isPrivate: Boolean,
    val title: String?,
    @SerializedName("iconUrl") val iconURL: String?,
    @JsonAdapter(ISO8601DateTypeAdapter::class) val createdAt: ZonedDateTime,
    @JsonAdapter(ISO8601DateTypeAdapter::class) val updateAt: ZonedDateTime,
    val companion: ChatUser? = null
) : IEntity {
    companion object {
        /**
         * Serializes the receiver to JSON and parses that back as a ChatEntity; any failure is
         * logged and yields null.
         */
        fun Any.mapToChatEntity(): ChatEntity? = runCatching {
            Gson().fromJson(Gson().toJson(this), ChatEntity::class.java)
        }.onFailure {
            Log.e("ChatEntity", "Error mapping to ChatEntity", it)
        }.getOrNull()
    }

    /**
     * Null for a private chat that has no companion.
     */
    val displayName: String?
        get() = if (isPrivate) companion?.nickname else title
    val displayIconURL: String?
        get() = if (isPrivate) companion?.imageUrl else iconURL
}
