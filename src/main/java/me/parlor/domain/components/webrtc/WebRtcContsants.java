/*
 * Shared WebRTC settings: field-trial flags, audio processing constraint names, codec names and
 * SDP codec parameter names, including x-google-start-bitrate for the starting video bitrate and
 * maxaveragebitrate for the Opus average bitrate.
 */
package me.parlor.domain.components.webrtc;

public interface WebRtcContsants {
    int STAT_CALLBACK_PERIOD = 1000;


    /**
     * Field-trial strings use WebRTC's Name/Enabled/ form and can be joined to turn on several
     * trials, as VIDEO_FLEXFEC_FIELDTRIAL does with two.
     */
    final static String DISABLE_WEBRTC_AGC_FIELDTRIAL =
            "WebRTC-Audio-MinimizeResamplingOnMobile/Enabled/";

    /**
     * WebRTC's names for its echo cancellation, gain control, high-pass filter and noise
     * suppression audio constraints.
     */
    final static String AUDIO_ECHO_CANCELLATION_CONSTRAINT = "googEchoCancellation";
    final static String AUDIO_AUTO_GAIN_CONTROL_CONSTRAINT = "googAutoGainControl";
    final static String AUDIO_HIGH_PASS_FILTER_CONSTRAINT = "googHighpassFilter";
    final static String AUDIO_NOISE_SUPPRESSION_CONSTRAINT = "googNoiseSuppression";
    final static String AUDIO_LEVEL_CONTROL_CONSTRAINT = "levelControl";

    //Video Codecs
    final static String VIDEO_CODEC_H264_HIGH = "H264 High";

    //video bit parameters
    final static String VIDEO_CODEC_PARAM_START_BITRATE = "x-google-start-bitrate";

    //Audio Codecs
    final static String AUDIO_CODEC_OPUS = "opus";
    final static String AUDIO_CODEC_ISAC = "ISAC";

    //Audio bit parameters
    final static String AUDIO_CODEC_PARAM_BITRATE = "maxaveragebitrate";

    /**
     * Two trials in one string: advertising FlexFEC-03 and enabling it.
     */
    final static String VIDEO_FLEXFEC_FIELDTRIAL =
            "WebRTC-FlexFEC-03-Advertised/Enabled/WebRTC-FlexFEC-03/Enabled/";

    final static String VIDEO_VP8_INTEL_HW_ENCODER_FIELDTRIAL = "WebRTC-IntelVP8/Enabled/";

    final static String VIDEO_FRAME_EMIT_FIELDTRIAL = "VideoFrameEmit/Enabled/";
}
