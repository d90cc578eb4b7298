// Stand-in for WebRTC (org.webrtc, a device: the native library is not served): offers, answers and ICE
// candidates reach the observers so that signalling goes on; no media flows.
package org.webrtc;

public class MediaStreamTrack {
    private final String id;
    private boolean enabled = true;

    MediaStreamTrack(String id) { this.id = id; }

    public String id() { return id; }

    public boolean enabled() { return enabled; }

    public boolean setEnabled(boolean enable) {
        enabled = enable;
        return true;
    }

    public void dispose() {}
}
