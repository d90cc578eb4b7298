/*
 * Builds a pusher event of type "relay" that carries WebRTC signaling in a payload map holding
 * "data" and "type", or rebuilds that payload from a JSON object while Gson deserializes the
 * event. Gson also renders the whole event in toString.
 */
package me.parlor.domain.components.pusher.events;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

import org.bradarex.apprtc.client.RtcSignalingEvent;

public class RelayEvent extends PusherEventWrapper {

    @SerializedName("payload")
    public Map<String, Object> payload = new HashMap<>();

    public RelayEvent(String topick, String typeWebRtcEvent, String sdp, String from, String to) {
        super(topick, "relay");

        RtcSignalingEvent rtcSignalingEvent = new RtcSignalingEvent();
        // Without an sdp the data map is never built, so from and to are dropped along with it.
        if (sdp != null) {
            Map<String,Object> data = new HashMap<>();
            data.put("sdp", sdp);
            data.put("from", from);
            data.put("to", to);
            rtcSignalingEvent.setData(data);
        }
        rtcSignalingEvent.setType(typeWebRtcEvent);

        Map<String,Object> dataPayload = new HashMap<>();
        dataPayload.put("data", rtcSignalingEvent.getData());
        dataPayload.put("type", rtcSignalingEvent.getType());

        // Replaces the empty map from the field initializer, so the payload holds exactly the two
        // keys "data" and "type".
        payload = dataPayload;
    }

    public RelayEvent(PusherEvent orign, JsonElement json, JsonDeserializationContext context) {
        super(orign, json, context);

        String jsonStr = String.valueOf(json);
        boolean isObject = json instanceof JsonObject;
        Log.i("ParlorPusher_Contr_sec", "json "+jsonStr+"\n"+ isObject);

        // For non-object JSON the payload stays the empty map set by the field initializer, which
        // runs after the super call. The object branch expects a "payload" member that is itself a
        // JSON object.
        if (isObject){
            Log.i("ParlorPusher_Contr_sec", "json payload "+json.getAsJsonObject().get("payload").getAsJsonObject());
            payload = serialize((json.getAsJsonObject().get("payload").getAsJsonObject()));
            Log.i("ParlorPusher_Contr_sec", "RelayEvent "+payload);
        }

    }

    @Override
    public String toString() {
        return new Gson().toJson(this, RelayEvent.class);

    }

    /**
     * Copies each top-level member without converting it, so values stay JsonElement. For example,
     * {"type":"offer"} becomes a map from type to the JsonPrimitive "offer".
     */
    private Map<String, Object> serialize (JsonObject jsonObject){

        Map<String, Object>map = new HashMap<>();
        for (String entry : jsonObject.keySet()){
            map.put(entry, jsonObject.get(entry));
        }
        Log.i("ParlorPusher_Contr_sec", "map "+map.toString());
        return map;
    }

    public String payloadString () {
        return payload.toString();
    }
}
