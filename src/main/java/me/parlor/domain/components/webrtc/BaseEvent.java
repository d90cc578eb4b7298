/*
 * Holds an event type string; incoming signaling JSON is parsed into it to choose a handler.
 */
package me.parlor.domain.components.webrtc;

public class BaseEvent {
    public String type;

    public BaseEvent() { }

    @Override
    public String toString() {
        return "BaseEvent{" +
                "typeEvent='" + type + '\'' +
                '}';
    }

    public String getType() {
        return type;
    }
}
