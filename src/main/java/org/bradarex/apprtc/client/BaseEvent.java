/*
 * Holds the type string that incoming signaling JSON is first parsed into.
 */
package org.bradarex.apprtc.client;

public class BaseEvent {
  public String type;

  @Override
  public String toString() {
    return "BaseEvent{" + "typeEvent='" + type + '\'' + '}';
  }

  public String getType() {
    return type;
  }
}
