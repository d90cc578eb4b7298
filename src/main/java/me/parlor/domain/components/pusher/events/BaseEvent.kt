/*
 * Deserialized event payload pairing a reason string with its Pusher event.
 */
package me.parlor.domain.components.pusher.events

import com.google.gson.annotations.SerializedName

data class BaseEvent(
        @SerializedName("reason")
        val reason: String,
        @SerializedName("_event")
        val event: PusherEvent,
)
