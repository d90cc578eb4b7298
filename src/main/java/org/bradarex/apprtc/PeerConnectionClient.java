/*
 * Holds the settings for a WebRTC call as two value classes. PeerConnectionParameters covers
 * video, audio, loopback and tracing, and optionally carries a DataChannelParameters. Every field
 * is final and its constructor sets it once, so a built settings object never changes after it is
 * handed on. Neither constructor checks its values: a zero, negative or null argument is stored
 * exactly as given.
 */
package org.bradarex.apprtc;

import androidx.annotation.Nullable;

/**
 * Settings of a WebRTC peer connection.
 */
public class PeerConnectionClient {

    /** How a data channel, when one is opened, delivers its messages. */
    public static class DataChannelParameters {
        public final boolean ordered;
        /**
         * maxRetransmitTimeMs and maxRetransmits sit next to each other in the constructor and are
         * both ints, so a call that swaps them still compiles and silently stores each value in
         * the other field.
         */
        public final int maxRetransmitTimeMs;
        public final int maxRetransmits;
        public final String protocol;
        public final boolean negotiated;
        public final int id;

        /**
         * Arguments are copied by position in declaration order: ordered, the two retransmit
         * limits, protocol, negotiated, id. Nothing checks that both retransmit limits are not set
         * at once.
         */
        public DataChannelParameters(boolean ordered, int maxRetransmitTimeMs, int maxRetransmits,
                String protocol, boolean negotiated, int id) {
            this.ordered = ordered;
            this.maxRetransmitTimeMs = maxRetransmitTimeMs;
            this.maxRetransmits = maxRetransmits;
            this.protocol = protocol;
            this.negotiated = negotiated;
            this.id = id;
        }
    }

    /** The media of a call: video size and codec, audio codec and processing, data channel. */
    public static class PeerConnectionParameters {
        public final boolean videoCallEnabled;
        public final boolean loopback;
        public final boolean tracing;
        /**
         * Width, height, fps and bitrate are four ints in a row in the constructor, so a caller
         * that passes height before width still compiles. For example, (720, 1280) would be stored
         * as width 720 and height 1280.
         */
        public final int videoWidth;
        public final int videoHeight;
        public final int videoFps;
        public final int videoMaxBitrate;
        public final String videoCodec;
        public final boolean videoCodecHwAcceleration;
        public final boolean videoFlexfecEnabled;
        public final int audioStartBitrate;
        public final String audioCodec;
        public final boolean noAudioProcessing;
        public final boolean aecDump;
        public final boolean saveInputAudioToFile;
        public final boolean useOpenSLES;
        public final boolean disableBuiltInAEC;
        public final boolean disableBuiltInAGC;
        public final boolean disableBuiltInNS;
        public final boolean disableWebRtcAGCAndHPF;
        /**
         * Null means no data channel settings were given, so every reader must check it before
         * using its fields.
         */
        @Nullable
        public final DataChannelParameters dataChannelParameters;

        /**
         * There are 21 positional parameters. The last eight before dataChannelParameters run
         * unbroken from noAudioProcessing to disableWebRtcAGCAndHPF, so getting the order wrong at
         * a call site goes unnoticed by the compiler and only shows up as different audio
         * behaviour.
         */
        public PeerConnectionParameters(boolean videoCallEnabled, boolean loopback, boolean tracing,
                int videoWidth, int videoHeight, int videoFps, int videoMaxBitrate, String videoCodec,
                boolean videoCodecHwAcceleration, boolean videoFlexfecEnabled, int audioStartBitrate,
                String audioCodec, boolean noAudioProcessing, boolean aecDump,
                boolean saveInputAudioToFile, boolean useOpenSLES, boolean disableBuiltInAEC,
                boolean disableBuiltInAGC, boolean disableBuiltInNS, boolean disableWebRtcAGCAndHPF,
                @Nullable DataChannelParameters dataChannelParameters) {
            this.videoCallEnabled = videoCallEnabled;
            this.loopback = loopback;
            this.tracing = tracing;
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
            this.videoFps = videoFps;
            this.videoMaxBitrate = videoMaxBitrate;
            this.videoCodec = videoCodec;
            this.videoCodecHwAcceleration = videoCodecHwAcceleration;
            this.videoFlexfecEnabled = videoFlexfecEnabled;
            this.audioStartBitrate = audioStartBitrate;
            this.audioCodec = audioCodec;
            this.noAudioProcessing = noAudioProcessing;
            this.aecDump = aecDump;
            this.saveInputAudioToFile = saveInputAudioToFile;
            this.useOpenSLES = useOpenSLES;
            this.disableBuiltInAEC = disableBuiltInAEC;
            this.disableBuiltInAGC = disableBuiltInAGC;
            this.disableBuiltInNS = disableBuiltInNS;
            this.disableWebRtcAGCAndHPF = disableWebRtcAGCAndHPF;
            this.dataChannelParameters = dataChannelParameters;
        }
    }
}
