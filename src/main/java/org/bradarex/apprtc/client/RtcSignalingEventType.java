/*
 * Maps each signaling message kind to the lowercase string written into the JSON type field.
 */
package org.bradarex.apprtc.client;

public enum RtcSignalingEventType {
  UNKNOWN("unknown"),
  CANDIDATE("candidate"),
  ANSWER("answer"),
  PING("ping"),
  OFFER("offer"),
  PONG("pong");

  public final String type;

  RtcSignalingEventType(String type) {
    this.type = type;
  }
}
