/*
 * Signaling message kinds; each constant's name() and toString() are the same lowercase word, used
 * as the JSON type field.
 */
package me.parlor.domain.components.webrtc;

public enum RtcSignalingEventType {

    unknown("unknown"),
    candidate("candidate"),
    answer("answer"),
    ping("ping"),
    offer("offer"),
    pong("pong");

    private final String type;

    RtcSignalingEventType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return this.type;
    }

}
