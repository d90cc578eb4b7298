/*
 * Outgoing pong event that sends the given key under "key" with type pong.
 */
package me.parlor.domain.components.pusher.events;

import com.google.gson.annotations.SerializedName;

public class PongEvent extends PusherEventWrapper {

    public static final String KEY = "key";
    @SerializedName(KEY)
    String key;

    public PongEvent(String topickName, String key) {
        super(topickName, EventTypeList.PONG);
        this.key = key;
    }
}
