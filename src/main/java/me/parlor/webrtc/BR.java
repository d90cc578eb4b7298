package me.parlor.webrtc;

/**
 * Defines only the _all constant, whose value is 0.
 */
public class BR {
  public static final int _all = 0;
}
