// Stand-in for WebRTC (org.webrtc, a device: the native library is not served): offers, answers and ICE
// candidates reach the observers so that signalling goes on; no media flows.
package org.webrtc;

public class DefaultVideoDecoderFactory implements VideoDecoderFactory {
    public DefaultVideoDecoderFactory(EglBase.Context context) {}
}
