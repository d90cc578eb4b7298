// Stand-in for WebRTC (org.webrtc, a device: the native library is not served): offers, answers and ICE
// candidates reach the observers so that signalling goes on; no media flows.
package org.webrtc;

import android.content.Context;

public class PeerConnectionFactory {
    public static class Options {
        public int networkIgnoreMask;
        public boolean disableEncryption;
        public boolean disableNetworkMonitor;
    }

    public static class InitializationOptions {
        private InitializationOptions() {}

        public static Builder builder(Context context) { return new Builder(); }

        public static class Builder {
            public Builder setFieldTrials(String fieldTrials) { return this; }

            public Builder setEnableInternalTracer(boolean enable) { return this; }

            public InitializationOptions createInitializationOptions() { return new InitializationOptions(); }
        }
    }

    public static class Builder {
        public Builder setOptions(Options options) { return this; }

        public Builder setVideoEncoderFactory(VideoEncoderFactory factory) { return this; }

        public Builder setVideoDecoderFactory(VideoDecoderFactory factory) { return this; }

        public PeerConnectionFactory createPeerConnectionFactory() { return new PeerConnectionFactory(); }
    }

    /**
     * Loads nothing here, unlike WebRTC, which loads its native library; the builders' options and
     * factories are ignored too.
     */
    public static void initialize(InitializationOptions options) {}

    public static Builder builder() { return new Builder(); }

    public PeerConnection createPeerConnection(PeerConnection.RTCConfiguration configuration, PeerConnection.Observer observer) {
        return new PeerConnection(configuration, observer);
    }

    public MediaStream createLocalMediaStream(String label) { return new MediaStream(label); }

    /**
     * The constraints are ignored and the source produces no audio.
     */
    public AudioSource createAudioSource(MediaConstraints constraints) { return new AudioSource(); }

    public AudioTrack createAudioTrack(String id, AudioSource source) { return new AudioTrack(id); }

    /** There is no audio to record. */
    public boolean startAecDump(int fileDescriptor, int maxSizeBytes) { return false; }

    public void dispose() {}
}
