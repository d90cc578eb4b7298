package me.parlor.domain.components.pusher.events;

import com.google.gson.annotations.SerializedName;

/**
 * The "_event" part of a pusher message: the channel that it concerns and the event type, one of
 * {@link EventTypeList}.
 */
public class PusherEvent {
    @SerializedName("channel")
    private final String chanel;
    @SerializedName("type")
    @EventType
    private final String type;

    public PusherEvent(String chanel, @EventType String type) {
        this.chanel = chanel;
        this.type = type;
    }

    public String getChanel() {
        return chanel;
    }

    @EventType
    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        return "PusherEvent{channel=" + chanel + ", type=" + type + "}";
    }
}
