/*
 * Incoming ping event carrying one string key from the message.
 */
package me.parlor.domain.components.pusher.events;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class PingEvent extends PusherEventWrapper {

    public static final String KEY = "key";
    @SerializedName(KEY)
    String key;

    /**
     * Reads "key" from the message top level. It must be present and non-null, otherwise
     * getAsString runs on null or JSON null and throws.
     */
    public PingEvent(PusherEvent baseEvent, JsonElement jsonObjcet, JsonDeserializationContext context) {
        super(baseEvent, jsonObjcet, context);
        if (jsonObjcet instanceof JsonObject) {
            key = ((JsonObject) jsonObjcet).get(KEY).getAsString();
        }
    }

    public String getKey() {
        return key;
    }
}
