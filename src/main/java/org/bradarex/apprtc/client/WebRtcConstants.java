/*
 * Names for video and audio codecs, an audio bitrate parameter, and WebRTC field-trial strings,
 * each trial written as name/Enabled/ so several can be joined.
 */
package org.bradarex.apprtc.client;

public interface WebRtcConstants {
  String VIDEO_CODEC_H264_HIGH = "H264 High";
  String DISABLE_WEBRTC_AGC_FIELDTRIAL =
      "WebRTC-Audio-MinimizeResamplingOnMobile" + "/Enabled/";

  String VIDEO_FLEXFEC_FIELDTRIAL =
      "WebRTC-FlexFEC-03-Advertised/Enabled/" + "WebRTC-FlexFEC-03/Enabled/";
  String VIDEO_VP8_INTEL_HW_ENCODER_FIELDTRIAL = "WebRTC-IntelVP8/Enabled/";
  String VIDEO_FRAME_EMIT_FIELD_TRIAL = "VideoFrameEmit/Enabled/";

  String AUDIO_CODEC_ISAC = "ISAC";
  String AUDIO_CODEC_OPUS = "opus";
  String AUDIO_CODEC_PARAM_BITRATE = "maxaveragebitrate";
}
