/*
 * Rating event with one integer value, either parsed from "value" or built in code to send.
 */
package me.parlor.domain.components.pusher.events;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class RateEvent extends PusherEventWrapper {

    public static final String RATE = "value";
    @SerializedName(RATE)
    Integer value;

    /**
     * Needs a numeric "value" key at the message top level, otherwise the chain throws.
     */
    public RateEvent(PusherEvent baseEvent, JsonElement jsonObjcet, JsonDeserializationContext context) {
        super(baseEvent, jsonObjcet, context);
        if (jsonObjcet instanceof JsonObject) {
            value = ((JsonObject) jsonObjcet).get(RATE).getAsInt();
        }

    }

    /**
     * A null rate is stored as is, while the parsing path always stores a number.
     */
    public RateEvent(String topickName, Integer rate) {
        super(topickName, EventTypeList.RATE);
        value = rate;
    }
}
