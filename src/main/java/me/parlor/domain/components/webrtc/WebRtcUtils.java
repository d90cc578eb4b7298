/*
 * Parses received signaling JSON: one method pulls the SDP text from data.sdp, and the other
 * builds an IceCandidate from data.candidate, data.label and data.id.
 */
package me.parlor.domain.components.webrtc;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.webrtc.IceCandidate;

public class WebRtcUtils {
    public static String getSdpDescription(String params) {
        Gson gson = new Gson();

        JsonElement jsonElement = gson.fromJson(params, JsonElement.class);

        JsonObject jsonObject = jsonElement.getAsJsonObject();


        // JsonObject.get returns null for a missing key, so JSON without data.sdp, such as a
        // candidate event, throws here.
        String sdp = jsonObject
                .get("data")
                .getAsJsonObject()
                .get("sdp")
                .getAsString();

        Log.i("check_event_as_js_obj", "result " + sdp);

        return sdp;
    }


    public static IceCandidate parseEventToIceCandidate(String event) {
        RtcSignalingEvent jsonIceCandidateEvent = new Gson().fromJson(event, RtcSignalingEvent.class);
        String sdp = jsonIceCandidateEvent.data.get("candidate").toString();
        // Gson turns every JSON number in an Object map into a Double, so label 0 arrives as 0.0
        // and is cast back to int 0.
        double doubleIndex = (Double) jsonIceCandidateEvent.data.get("label");
        int sdpSMLineIndex = (int) doubleIndex;
        String sdpMid = jsonIceCandidateEvent.data.get("id").toString();
        return new IceCandidate(sdpMid, sdpSMLineIndex, sdp);
    }
}
