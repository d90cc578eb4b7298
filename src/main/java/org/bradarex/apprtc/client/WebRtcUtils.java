/*
 * Extracts SDP text and ICE candidates from signaling JSON, removing the extmap-allow-mixed
 * attribute line in both cases.
 */
package org.bradarex.apprtc.client;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.webrtc.IceCandidate;

public class WebRtcUtils {
  public static String getSdpDescription(String event) {
    // Throws on missing data or sdp keys; SignalingStream catches the RuntimeException.
    JsonObject jsonObject = new Gson().fromJson(event, JsonElement.class).getAsJsonObject();
    String sdpDescription =
        jsonObject.get("data").getAsJsonObject().get("sdp").getAsString()
            .replace("\r\na=extmap-allow-mixed", "");
    Log.i("check_event_as_js_obj", "result " + sdpDescription);
    return sdpDescription;
  }

  public static IceCandidate parseEventToIceCandidate(String event) {
    RtcSignalingEvent signalingEvent = new Gson().fromJson(event, RtcSignalingEvent.class);
    String candidate = signalingEvent.data.get("candidate").toString()
        .replace("\r\na=extmap-allow-mixed", "");
    // Gson parses untyped JSON numbers in a Map as Double, so label 0 arrives as 0.0 and is cast
    // before intValue.
    int label = ((Double) signalingEvent.data.get("label")).intValue();
    String id = signalingEvent.data.get("id").toString();
    return new IceCandidate(id, label, candidate);
  }

}
