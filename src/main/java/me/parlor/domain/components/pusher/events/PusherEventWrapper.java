/*
 * Base for every pusher event: it holds the header under "_event" and optional dial data under
 * "dial", and prints itself as JSON. Subclasses add fields and fill them in their own
 * constructors.
 */
package me.parlor.domain.components.pusher.events;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import me.parlor.domain.components.pusher.GsonPusherFactoryHelper;

public class PusherEventWrapper {


    @SerializedName("_event")
    PusherEvent event;
    @SerializedName("dial")
    DialClass dial;


    /**
     * Builds the header for an outgoing event, leaving dial null.
     */
    public PusherEventWrapper(String topick, String enevtType) {
        event = new PusherEvent(topick, enevtType);
    }

    public PusherEventWrapper(PusherEvent baseEvent, DialClass dc) {
        event = baseEvent;
        dial = dc;
    }

    /**
     * Keeps only the header and ignores the element and context, so dial stays null for subclasses
     * that use this constructor.
     */
    protected PusherEventWrapper(PusherEvent baseEvent, JsonElement jsonObjcet, JsonDeserializationContext context) {
        event = baseEvent;
    }

    public DialClass getDial() {
        return dial;
    }


    /**
     * Returns JSON from the Gson that GsonPusherFactoryHelper supplies, not a debug string.
     */
    @Override
    public String toString() {
        Gson gson = GsonPusherFactoryHelper.getPusherGsonRuntimeFactory();
        return (gson.toJson(this));
    }

    public PusherEvent getEvent() {
        return event;
    }
}
