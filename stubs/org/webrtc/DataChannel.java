// Stand-in for WebRTC (org.webrtc, a device: the native library is not served): offers, answers and ICE
// candidates reach the observers so that signalling goes on; no media flows.
package org.webrtc;

import java.nio.ByteBuffer;

public class DataChannel {
    public enum State { CONNECTING, OPEN, CLOSING, CLOSED }

    public static class Init {
        public boolean ordered = true;
        public int maxRetransmitTimeMs = -1;
        public int maxRetransmits = -1;
        public String protocol = "";
        public boolean negotiated;
        public int id = -1;
    }

    public static class Buffer {
        public final ByteBuffer data;
        public final boolean binary;

        public Buffer(ByteBuffer data, boolean binary) {
            this.data = data;
            this.binary = binary;
        }
    }

    public interface Observer {
        void onBufferedAmountChange(long previousAmount);

        void onStateChange();

        void onMessage(Buffer buffer);
    }

    private final String label;
    private State state = State.CONNECTING;
    private Observer observer;

    DataChannel(String label) { this.label = label; }

    public String label() { return label; }

    public State state() { return state; }

    public void registerObserver(Observer observer) { this.observer = observer; }

    public void close() { state = State.CLOSED; }

    public void dispose() { close(); }
}
