/*
 * Gson model of a signaling message: a type, sender and receiver ids, a free-form data map holding
 * the SDP or candidate fields, and an event map written under the key _event. SignalingStream
 * fills one through setters and sends its toString(), which is the JSON form. WebRtcUtils parses
 * received JSON back into this class to read the data map.
 */
package me.parlor.domain.components.webrtc;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class RtcSignalingEvent extends BaseEvent{
    /**
     * Stays null unless set; default Gson omits null fields, so such an event carries no data key.
     */
    Map<String, Object> data = null;



    /**
     * Read and written under the JSON key _event; SignalingStream stores the sender's channel id
     * here.
     */
    @SerializedName("_event")
    Map<String, Object> event = null;


    /**
     * Default to empty strings, so an event whose ids are never set still serializes from and to,
     * as "".
     */
    String from = "";
    String to = "";



    String channel;
    long timestamp;

    public RtcSignalingEvent() {

    }

    public RtcSignalingEvent(Map<String, Object> data,
                             Map<String, Object> event,
                             String inputType,
                             String from,
                             String to,
                             String outputType,
                             long timestamp) {

        this.data = data;
        this.type = outputType;
        this.from = from;
        this.to = to;
        this.type = outputType;
        this.timestamp = timestamp;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setFromClient(String inClient) {
        from = inClient;
    }

    public void setToClient(String outClient) {
        to = outClient;
    }

    /**
     * Returns the long timestamp widened to double.
     */
    public double getValue() {
        return timestamp;
    }

    public void setValue(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getFromClient() {
        return from;
    }

    public String getToClient() {
        return to;
    }

    public String getRtcType() {
        return type;
    }

    public void setData(Map<String, Object> data){ this.data = data;}

    public void setEventMap(Map<String, Object> event){this.event = event;}

    public Map<String, Object> getData(){
        return data;
    }



    @Override
    public String toString() {
        // Produces the wire JSON that SignalingStream triggers, not just a debug string.
        return new Gson().toJson(this, RtcSignalingEvent.class);
    }
}
