/*
 * Contract for a signaling event's type and its sender and receiver client ids.
 */
package me.parlor.domain.components.webrtc;

import java.util.HashMap;
import java.util.Map;

public interface IRtcSignalingEvent {

    /**
     * Interface fields are implicitly static and final, so every implementor shares this one map.
     */
    public Map<String, Object> data = new HashMap<>();

    public void setType(RtcSignalingEventType type);

    public RtcSignalingEventType getRtcType();

    public String getFromClient();

    public String getToClient();

    public void setFromClient(String clinetOut);

    public void setToClient(String clientIn);


}
