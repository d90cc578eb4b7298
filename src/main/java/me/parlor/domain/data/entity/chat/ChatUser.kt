/*
 * Gson maps objectId, image_url and celebrity onto userId, imageUrl and isVip; nickname keeps its
 * own name.
 */
package me.parlor.domain.data.entity.chat

import com.google.gson.annotations.SerializedName

data class ChatUser(
        @SerializedName("objectId") val userId: String,
        @SerializedName("image_url") val imageUrl: String = "",
        val nickname: String = "",
        @SerializedName("celebrity") val isVip: Boolean = false
)
