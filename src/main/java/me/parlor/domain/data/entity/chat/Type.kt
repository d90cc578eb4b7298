package me.parlor.domain.data.entity.chat

import com.google.gson.annotations.SerializedName

/**
 * A message's type as the messenger sends it ({"type": 0}); two types are equal when their kinds are.
 */
data class Type(
    @SerializedName("type") val type: ChatMessageType,
)
