// Stand-in for WebRTC (org.webrtc, a device: the native library is not served): offers, answers and ICE
// candidates reach the observers so that signalling goes on; no media flows.
package org.webrtc;

public class StatsReport {
    public final String id;
    public final String type;

    public StatsReport(String id, String type) {
        this.id = id;
        this.type = type;
    }
}
