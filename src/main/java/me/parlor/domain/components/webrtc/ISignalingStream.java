/*
 * Contract for the signaling channel that sends offers, answers and ICE candidates to the peer and
 * passes received ones back through a WebRtcCallback.
 */
package me.parlor.domain.components.webrtc;

import io.reactivex.Completable;
import io.reactivex.Observable;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

public interface ISignalingStream {

    void listeningEvents();

    Observable<String> subscribe(String channel);

    Completable sendEvent(String event, long delay);

    void setWebCallback(SignalingStream.WebRtcCallback webCallback);

    void sendIceCandidate(IceCandidate iceCandidate);

    void unsubscribe();

    void setTimer();

    void createAnswer();

    void sendOffer(SessionDescription sessionDescription);

    void sendAnswer(SessionDescription sessionDescription);

}
