/*
 * Outgoing signaling message that Gson serialises to JSON, and that incoming candidate events are
 * parsed back into.
 */
package org.bradarex.apprtc.client;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class RtcSignalingEvent extends BaseEvent {

  long timestamp;
  Map<String, Object> data = null;
  /**
   * Serialised under the JSON key "_event"; the senders in SignalingStream put the creator's
   * channel id in it.
   */
  @SerializedName("_event")
  Map<String, Object> event = null;

  String from = "";
  String to = "";

  public void setFromClient(final String fromClient) {
    this.from = fromClient;
  }

  public void setToClient(final String toClient) {
    this.to = toClient;
  }

  public Map<String, Object> getData() {
    return data;
  }

  public double getValue() {
    return timestamp;
  }

  public void setValue(long val) {
    this.timestamp = val;
  }

  public void setData(final Map<String, Object> data) {
    this.data = data;
  }

  public void setEventMap(final Map<String, Object> eventMap) {
    this.event = eventMap;
  }

  public void setType(final String type){
  this.type=type;
  }




  /**
   * Gson skips null fields and includes the inherited type, so the data key is absent when no
   * description was set; this string is the payload SignalingStream sends.
   */
  @Override
  public String toString() {
    Gson gson = new Gson();
    return gson.toJson(this, RtcSignalingEvent.class);
  }

}
