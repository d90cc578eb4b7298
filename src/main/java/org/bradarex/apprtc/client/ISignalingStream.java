/*
 * Contract for a signaling channel that exchanges offers, answers and delayed events, and hands
 * session setup to a WebRtcCallback set through setWebCallback.
 */
package org.bradarex.apprtc.client;

import io.reactivex.Completable;
import io.reactivex.Observable;

import org.webrtc.SessionDescription;

public interface ISignalingStream {
  void listeningEvents();

  void sendOffer(final SessionDescription sdp);

  void sendAnswer(final SessionDescription sdp);

  Completable sendEvent(final String event, final long delay);

  Observable<String> subscribe(final String channelName);

  void createAnswer();

  void unsubscribe();

  void setTimer();

  void setWebCallback(SignalingStream.WebRtcCallback callback);
}
