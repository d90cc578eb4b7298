/*
 * Carries WebRTC signaling over a private Pusher channel named from the creator id, using the
 * "client-connection" event both to send and to receive. listeningEvents connects; on each
 * connection state change the channel is subscribed, and once connected incoming events are bound
 * and dispatched by type to the WebRtcCallback, which must be set beforehand. Offers and answers
 * are serialised RtcSignalingEvents sent on an io thread, offers after a two-second delay. After
 * the ICE connection is established, setTimer disconnects ten seconds later, while unsubscribe
 * does so at once.
 */
package org.bradarex.apprtc.client;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;
import com.pusher.client.channel.PrivateChannel;
import com.pusher.client.channel.PrivateChannelEventListener;
import com.pusher.client.channel.PusherEvent;
import com.pusher.client.connection.ConnectionEventListener;
import com.pusher.client.connection.ConnectionState;
import com.pusher.client.connection.ConnectionStateChange;
import com.pusher.client.util.HttpChannelAuthorizer;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

public class SignalingStream implements ISignalingStream {
  /**
   * Null until setWebCallback; incoming events and connecting as non-initiator both dereference
   * it.
   */
  WebRtcCallback callback;
  /**
   * Assigned inside subscribe's Observable body; sendEvent and onEvents use whichever channel was
   * stored last.
   */
  private PrivateChannel channel;
  /**
   * Holds the current incoming-event subscription so a later CONNECTED state replaces it rather
   * than adding a second one.
   */
  private Disposable eventsDisposable;
  private final Pusher pusher;
  private final boolean isInitiator;
  private final Gson gson;
  private final String creatorId;
  private final String targetId;
  private static final String PUSHER_TAG = "event_pusher";
  private static final String PRIVATE = "private-";

  public SignalingStream(
      String pusherKeyApp, String creatorId, String targetId, boolean isInitiator) {
    Log.i(PUSHER_TAG, "creating SignalingStream " + creatorId);
    PusherOptions options = new PusherOptions();
    this.isInitiator = isInitiator;
    this.creatorId = creatorId;
    this.targetId = targetId;
    // Private channels need server authorisation, which the Pusher client requests over HTTP
    // before the subscription completes.
    options.setChannelAuthorizer(new HttpChannelAuthorizer("https://signaling.example/pusher/auth"));

    pusher = new Pusher(pusherKeyApp, options);
    gson = new Gson();
  }

  @Override
  public void listeningEvents() {
    Log.i(PUSHER_TAG, "listeningEvents");
    // ConnectionState.ALL reports every state transition to pusherConnection, not only CONNECTED.
    pusher.connect(pusherConnection, ConnectionState.ALL);
  }

  /**
   * Builds a cold stream of raw event JSON: each subscription binds its own listener to the
   * channel captured at that moment, and disposal unbinds that same listener.
   */
  private Observable<String> onEvents() {
    return Observable.<String>create(
            subscriber -> {
              Log.i(PUSHER_TAG, "listeningEvents");
              // Captured locally so the cancel action unbinds from the channel that was bound,
              // even if the field is reassigned later.
              PrivateChannel boundChannel = channel;
              PrivateChannelEventListener listener =
                  new PrivateChannelEventListener() {
                    @Override
                    public void onAuthenticationFailure(
                        final String message,
                        final Exception e) {
                      Log.i(PUSHER_TAG, "onAuthenticationFailure " + e);
                    }

                    @Override
                    public void onSubscriptionSucceeded(final String channelName) {
                      Log.i(PUSHER_TAG, "onSubscriptionSucceeded " + channelName);
                    }

                    @Override
                    public void onEvent(final PusherEvent event) {
                      Log.i(PUSHER_TAG, "onEvent " + event.getData());
                      subscriber.onNext(event.getData());
                    }
                  };
              boundChannel.bind("client-connection", listener);
              subscriber.setCancellable(() -> boundChannel.unbind("client-connection", listener));
            })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  @Override
  public Completable sendEvent(final String event, final long delay) {
    // Nothing happens until subscription; then the io thread sleeps for delay milliseconds and
    // triggers the event on the stored channel. An interrupt cuts the wait short and the event is
    // still sent.
    return Completable.fromRunnable(
            () -> {
              try {
                Thread.sleep(delay);
              } catch (InterruptedException e) {
                e.printStackTrace();
              }
              Log.i(PUSHER_TAG, "event send  " + event);
              channel.trigger("client-connection", event);
            })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  @Override
  public void unsubscribe() {
    endConnection();
  }

  @Override
  public Observable<String> subscribe(String channelToSubscribe) {
    // The body only stores the channel returned by subscribePrivate; no item or completion is
    // emitted, and an exception it throws goes to the subscriber's onError.
    return Observable.<String>create(emitter -> channel = pusher.subscribePrivate(channelToSubscribe))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  private final ConnectionEventListener pusherConnection =
      new ConnectionEventListener() {
        @Override
        public void onConnectionStateChange(final ConnectionStateChange change) {
          Log.i(PUSHER_TAG, "onConnectionStateChange: " + change.getCurrentState());
          // Called for every reported state, each time asking Pusher for the creator's private
          // channel.
          subscribe(PRIVATE + creatorId)
              .subscribe(ignored -> {}, e -> Log.i(PUSHER_TAG, "subscribe error " + e));
          if (change.getCurrentState() == ConnectionState.CONNECTED) {
            // The side created with isInitiator false creates the offer once connected.
            if (!isInitiator) {
              createOffer();
            }
            // Disposing first unbinds the listener from the earlier connection, so each incoming
            // event is dispatched once.
            if (eventsDisposable != null) {
              eventsDisposable.dispose();
            }
            eventsDisposable = onEvents()
                .subscribe(
                    event -> {
                      Log.i(PUSHER_TAG, "listeningEvents subscribe " + event);
                      sendEvents(event);
                    });
          }
        }

        @Override
        public void onError(final String s, final String s1, final Exception e) {
          Log.i(PUSHER_TAG, "onError: s:" + s + " s1:" + s1 + " e:" + e);
        }
      };

  /**
   * Parses only the type first, then each branch re-parses the full string; types other than
   * offer, answer and candidate fall through and are ignored.
   */
  private void sendEvents(String stringEvent) {
    BaseEvent commonEventParse;
    try {
      commonEventParse = gson.fromJson(stringEvent, BaseEvent.class);
    } catch (JsonParseException e) {
      Log.e(PUSHER_TAG, "unable to parse event " + e);
      return;
    }
    // Empty input makes Gson return null and JSON without a type leaves it null; both are dropped
    // here because a switch on a null string throws.
    if (commonEventParse == null || commonEventParse.getType() == null) {
      Log.e(PUSHER_TAG, "event without type ignored");
      return;
    }
    Log.i(PUSHER_TAG, "get event class = " + commonEventParse.toString() +
        " get event string = " + stringEvent);
    // Missing JSON keys and a null callback throw runtime exceptions, which are logged here so one
    // bad event does not end the onEvents subscription.
    try {
      switch (commonEventParse.getType()) {
        case "offer":
          Log.i(PUSHER_TAG, "case offer");
          callback.setRemoteOffer(WebRtcUtils.getSdpDescription(stringEvent))
              .subscribe(
                  () -> Log.i(PUSHER_TAG, "set remote offer done succeeded. "),
                  e -> Log.i(PUSHER_TAG, "set remote offer done with error " + e)
              );
          break;

        case "answer":
          Log.i(PUSHER_TAG, "case answer");
          callback.setRemoteAnswer(WebRtcUtils.getSdpDescription(stringEvent))
              .subscribe(
                  () -> Log.i(PUSHER_TAG, "set remote offer done succeeded. "),
                  (e) -> Log.i(PUSHER_TAG, "set remote offer done with error " + e));
          break;

        case "candidate":
          Log.i(PUSHER_TAG, "case candidate  1 " + WebRtcUtils.parseEventToIceCandidate(stringEvent));
          callback.addRemoteIceCandidate(WebRtcUtils.parseEventToIceCandidate(stringEvent))
              .subscribe(
                  () -> {},
                  e -> Log.i(PUSHER_TAG, "add remote candidate error " + e));
          break;
      }
    } catch (RuntimeException e) {
      Log.e(PUSHER_TAG, "unable to handle event " + e);
    }
  }

  @Override
  public void setTimer() {
    // Completes after ten seconds and then disconnects; the returned Disposable is not kept, so
    // the shutdown cannot be cancelled.
    Completable.timer(10, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.io())
        .subscribe(this::endConnection);
  }

  /**
   * Leaves the same private channel the connection listener subscribes to, then closes the
   * connection.
   */
  private void endConnection() {
    Log.i("end_connection", "endConnection");
    if (pusher != null) {
      pusher.unsubscribe(PRIVATE + creatorId);
      pusher.disconnect();
    }
  }

  public void createOffer() {
    callback.createWebOffer()
        .subscribe(
            () -> Log.i(PUSHER_TAG, "send offer done"),
            e -> Log.e(PUSHER_TAG, "send offer error " + e)
        );
  }

  @Override
  public void createAnswer() {
    callback.createWebAnswer()
        .subscribe(
            () -> Log.i(PUSHER_TAG, "send answer done"),
            (e) -> Log.e(PUSHER_TAG, "send offer error " + e));
  }

  @Override
  public void sendOffer(SessionDescription sdp) {
    // The offer goes out after a two-second delay while the answer is sent at once; each returned
    // Completable is subscribed with no error handler.
    sendEvent(getOfferEvent(sdp), 2000).subscribe();
  }

  @Override
  public void sendAnswer(SessionDescription sdp) {
    sendEvent(getAnswerEvent(sdp), 0).subscribe();
  }

  /**
   * Builds an offer message with the sdp under data only when a description is given, the channel
   * set to the creator id, and from and to set to this client and its peer.
   */
  private String getOfferEvent(SessionDescription sdpDescription) {
    RtcSignalingEvent signalingEvent = new RtcSignalingEvent();
    if (sdpDescription != null) {
      Map<String, Object> dataMap = new HashMap<>();
      dataMap.put("sdp", sdpDescription.description);
      signalingEvent.setData(dataMap);
    }

    Map<String, Object> eventChannelMap = new HashMap<>();
    eventChannelMap.put("channel", creatorId);

    signalingEvent.setEventMap(eventChannelMap);
    signalingEvent.setType(RtcSignalingEventType.OFFER.type);
    signalingEvent.setFromClient(creatorId);
    signalingEvent.setToClient(targetId);
    Log.i(
        PUSHER_TAG,
        "From Client: " + creatorId + ", To Client: " + targetId);
    return signalingEvent.toString();
  }

  /**
   * Same layout as the offer message, with type answer.
   */
  private String getAnswerEvent(SessionDescription session) {
    RtcSignalingEvent signalingEvent = new RtcSignalingEvent();
    if (session != null) {
      Map<String, Object> dataMap = new HashMap<>();
      dataMap.put("sdp", session.description);
      signalingEvent.setData(dataMap);
    }

    Map<String, Object> eventChannelMap = new HashMap<>();
    eventChannelMap.put("channel", creatorId);
    signalingEvent.setEventMap(eventChannelMap);
    signalingEvent.setType(RtcSignalingEventType.ANSWER.type);
    signalingEvent.setFromClient(creatorId);
    signalingEvent.setToClient(targetId);
    Log.i(
        PUSHER_TAG,
        "From Client: "
            + creatorId
            + ", To Client: "
            + targetId);
    return signalingEvent.toString();
  }

  /**
   * Candidate messages carry type candidate in both the envelope and data, plus label as the
   * m-line index and id as the mid, the fields parseEventToIceCandidate reads back.
   */
  private String getIceCandidateEvent(IceCandidate iceCandidate) {
    RtcSignalingEvent signalingEvent = new RtcSignalingEvent();
    signalingEvent.setType(RtcSignalingEventType.CANDIDATE.type);
    if (iceCandidate != null) {
      Map<String, Object> dataMap = new HashMap<>();
      dataMap.put("type", "candidate");
      dataMap.put("candidate", iceCandidate.sdp);
      dataMap.put("label", iceCandidate.sdpMLineIndex);
      dataMap.put("id", iceCandidate.sdpMid);
      signalingEvent.setData(dataMap);
    }
    return signalingEvent.toString();
  }

  @Override
  public void setWebCallback(WebRtcCallback callback) {
    this.callback = callback;
  }

  /**
   * Each method returns a Completable that SignalingStream subscribes to at once, logging only
   * success or error.
   */
  public interface WebRtcCallback {
    Completable createWebOffer();

    Completable createWebAnswer();

    Completable setRemoteOffer(String sdp);

    Completable setRemoteAnswer(String sdp);

    Completable addRemoteIceCandidate(IceCandidate iceCandidate);
  }
}
