/*
 * Event with a channel and timestamp that serializes itself to JSON, including the inherited type
 * field.
 */
package me.parlor.domain.components.webrtc;

import com.google.gson.Gson;

public class RTCPusherEvent extends BaseEvent {
    String channel;
    double timestamp;
    public RTCPusherEvent(String channel, String type, double timestamp) {
        this.channel = channel;
        this.type = type;
        this.timestamp = timestamp;
    }

    public String getJson(){
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
