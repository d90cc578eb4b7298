/*
 * Event for the rating_saved type. It carries only the base header and reads no extra fields from
 * the message.
 */
package me.parlor.domain.components.pusher.events;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;

public class RateSaved extends PusherEventWrapper {
    public RateSaved(PusherEvent baseEvent, JsonElement jsonObjcet, JsonDeserializationContext context) {
        super(baseEvent, jsonObjcet, context);
    }
}
