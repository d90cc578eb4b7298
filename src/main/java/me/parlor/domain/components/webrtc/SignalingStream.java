/*
 * Carries WebRTC signaling between two peers over a Pusher private channel named after this
 * client's id. listeningEvents connects. The connection listener subscribes to the channel on the
 * first CONNECTING state and, on CONNECTED, binds a listener for client-connection events whose
 * JSON goes to sendEvents, which dispatches by type to the WebRtcCallback. Outgoing offers,
 * answers and candidates are built as RtcSignalingEvent JSON and triggered on that same channel.
 * setWebCallback has to come before connecting, because the callback is used without a null check.
 * endConnection unsubscribes and disconnects, then resets the flags so a later connect subscribes
 * and binds again.
 */
package me.parlor.domain.components.webrtc;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;
import com.pusher.client.channel.PrivateChannel;
import com.pusher.client.channel.PrivateChannelEventListener;
import com.pusher.client.channel.PusherEvent;
import com.pusher.client.connection.ConnectionEventListener;
import com.pusher.client.connection.ConnectionState;
import com.pusher.client.connection.ConnectionStateChange;
import com.pusher.client.util.HttpAuthorizer;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.parlor.R;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

public class SignalingStream implements ISignalingStream {
    private static final String PUSHER_TAG = "event_pusher";

    private Pusher pusher;
    private PusherOptions options;
    /**
     * Assigned inside subscribe()'s observable on an io thread; onEvents and sendEvent dereference
     * it, so subscription must have run first.
     */
    private PrivateChannel channel;
    private Gson gson;


    /**
     * Own id: the channel this client listens and triggers on is private- plus this id, and it is
     * sent as from and _event.channel.
     */
    private String creatorId;
    /**
     * Peer id, written only as the to field of offers and answers.
     */
    private String targetId;

    private long pingValue = 0;
    private static final String PRIVATE = "private-";
    private boolean isSended = false;
    /**
     * These two flags keep subscribe and listener binding to once per connection; endConnection
     * clears both.
     */
    private boolean isChannelSubscribed = false;
    private boolean isListening = false;
    WebRtcCallback callback;
    /**
     * When false, this side creates the offer as soon as Pusher reports CONNECTED.
     */
    private boolean isInitiator = false;

    /**
     * Called for every connection state change, not only CONNECTED. The first CONNECTING subscribes
     * to the creator's private channel.
     */
    private ConnectionEventListener pusherConnection = new ConnectionEventListener() {
        @Override
        public void onConnectionStateChange(ConnectionStateChange connectionStateChange) {
            Log.i(PUSHER_TAG, "onConnectionStateChange: " + connectionStateChange.getCurrentState());
            // Subscribing already on CONNECTING; the flag stops repeated CONNECTING states from
            // subscribing again until endConnection clears it.
            if (connectionStateChange.getCurrentState() == ConnectionState.CONNECTING && !isChannelSubscribed) {
                isChannelSubscribed = true;
                // The trailing subscribe() starts the cold observable; without it subscribePrivate
                // would never run and channel would stay null.
                SignalingStream.this
                        .subscribe(PRIVATE + creatorId)
                        .subscribe();
            }
            if (connectionStateChange.getCurrentState() == ConnectionState.CONNECTED) {
                // Not guarded by a flag, so every CONNECTED state, including one after a
                // reconnect, makes the non-initiator create another offer.
                if (!isInitiator){
                    SignalingStream.this.createOffer();
                }
                if (!isListening) {
                    isListening = true;
                    // Subscribing binds the client-connection listener; each payload then reaches
                    // sendEvents on the main thread.
                    onEvents().subscribe(value -> {
                        Log.i(PUSHER_TAG, "listeningEvents subscribe " + value);
                        sendEvents(value);
                    });
                }
            }
        }

        @Override
        public void onError(String s, String s1, Exception e) {
            Log.i(PUSHER_TAG, "onError: s:" + s + " s1:" + s1 + " e:" + e);
        }
    };

    /**
     * Only prepares the Pusher client; nothing connects until listeningEvents is called.
     */
    public SignalingStream(Context context, String myId, String peerId, boolean isInitiator) {
        Log.i(PUSHER_TAG, "creating SignalingStream " + myId);
        options = new PusherOptions();
        this.isInitiator = isInitiator;
        creatorId = myId;
        targetId = peerId;
        // Pusher private channels need each subscription authorized, which the client requests
        // from this authorizer.
        options.setAuthorizer(
                new HttpAuthorizer("https://signaling.example/pusher/auth")
        );
        // The Pusher app key comes from string resources.
        pusher = new Pusher(context.getString(R.string.web_rtc_pusher_key), options);
        gson = new Gson();
    }

    @Override
    public void listeningEvents() {
        Log.i(PUSHER_TAG, "listeningEvents");
        pusher.connect(pusherConnection, ConnectionState.ALL);
    }

    /**
     * Cold observable: bind runs once per subscription, and the emitter never completes, so it
     * keeps emitting for as long as the binding lasts.
     */
    private Observable<String> onEvents() {
        return Observable
                .<String>create(emitter -> {
                    Log.i(PUSHER_TAG, "listeningEvents");
                    channel.bind("client-connection", new PrivateChannelEventListener() {
                        @Override
                        public void onAuthenticationFailure(String s, Exception e) {
                            Log.i(PUSHER_TAG, "onAuthenticationFailure " + e);
                        }

                        @Override
                        public void onSubscriptionSucceeded(String s) {
                            Log.i(PUSHER_TAG, "onSubscriptionSucceeded " + s);
                        }

                        @Override
                        public void onEvent(PusherEvent event) {
                            Log.i(PUSHER_TAG, "onEvent " + event.getData());
                            emitter.onNext(event.getData());
                        }
                    });
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    @Override
    public Completable sendEvent(String event, long delay) {
        // Blocks an io thread for delay milliseconds before triggering; if interrupted, the wait
        // ends early and the event is still sent.
        return Completable.fromRunnable(() -> {
            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            Log.i(PUSHER_TAG, "event send  " + event);
            channel.trigger("client-connection", event);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void unsubscribe() {
        endConnection();
    }

    @Override
    public Observable<String> subscribe(String channelId) {
        return Observable.<String>create(emitter -> {
            // The emitter never emits or completes; the observable exists only to run
            // subscribePrivate on an io thread and store the channel.
            channel = pusher.subscribePrivate(channelId);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private void sendEvents(String pusherEvent) {
        // Only type is read here; each case re-parses the raw JSON for its own fields.
        BaseEvent baseEvent = gson.fromJson(pusherEvent, BaseEvent.class);
        Log.i(PUSHER_TAG, "get event class = " + baseEvent.toString()
                + " get event string = " + pusherEvent);

        // Other types such as ping or pong match no case and are ignored; JSON without a type
        // makes getType() null, and switching on a null String throws NullPointerException.
        switch (baseEvent.getType()){
            case "offer":{
                Log.i(PUSHER_TAG, "case offer");
                // The SDP comes from data.sdp in the raw JSON.
                callback
                        .setRemouteOffer(WebRtcUtils.getSdpDescription(pusherEvent))
                        .subscribe(() -> Log.i(PUSHER_TAG, "setRemouteOffer done succ. "),
                                throwable -> Log.i(PUSHER_TAG, "setRemouteOffer done with error " + throwable));
                break;
            }
            case "answer":{
                Log.i(PUSHER_TAG, "case answer");
                callback
                        .setRemouteAnswer(WebRtcUtils.getSdpDescription(pusherEvent))
                        .subscribe(() -> Log.i(PUSHER_TAG, "setRemouteOffer done succ. "),
                                throwable -> Log.i(PUSHER_TAG, "setRemouteOffer done with error " + throwable));
                break;
            }
            case "candidate":{
                Log.i(PUSHER_TAG, "case candidate  1 "
                        + WebRtcUtils.parseEventToIceCandidate(pusherEvent));
                // The candidate is rebuilt from data.candidate, data.label and data.id, the keys
                // getIceCandidateEvent writes.
                callback
                        .addRemoteIceCandidate(WebRtcUtils.parseEventToIceCandidate(pusherEvent))
                        .subscribe();
                break;
            }
        }
    }

    private RtcSignalingEvent getRtcSignalingEvent(String event) {
        return gson.fromJson(event, RtcSignalingEvent.class);
    }

    @Override
    public void setWebCallback(WebRtcCallback webCallback) {
        callback = webCallback;
    }

    @Override
    public void sendIceCandidate(IceCandidate iceCandidate) {
        // Zero delay, so the candidate is triggered as soon as the io thread runs the task.
        sendEvent(getIceCandidateEvent(iceCandidate), 0)
                .subscribeOn(Schedulers.io())
                .subscribe();

    }

    @Override
    public void setTimer() {
        // Fires once after 10 seconds and then runs endConnection; PCObserver calls this when ICE
        // reaches CONNECTED.
        Completable
                .timer(10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe(this::endConnection);
    }

    private void endConnection() {
        Log.i("end_connection", "endConnection");
        if (pusher != null){
            pusher.unsubscribe(PRIVATE + creatorId);
            // Cleared so a later listeningEvents subscribes and binds the listener again instead
            // of skipping both.
            isChannelSubscribed = false;
            isListening = false;
            pusher.disconnect();
        }

    }

    public interface WebRtcCallback {
        Completable setRemouteOffer(String sdp);

        Completable setRemouteAnswer(String sdp);

        Completable addRemoteIceCandidate(IceCandidate iceCandidate);

        Completable createWebOffer();

        Completable createWebAnswer();
    }

    /**
     * Not part of the interface; the connection listener calls it for the non-initiator, and
     * callback must already be set.
     */
    public void createOffer() {
        callback.createWebOffer()
                .subscribe(() -> Log.i(PUSHER_TAG, "send offer done"),
                        throwable -> Log.e(PUSHER_TAG, "send offer error " + throwable));
    }

    @Override
    public void createAnswer() {
        callback.createWebAnswer()
                .subscribe(() -> Log.i(PUSHER_TAG, "send answer done"),
                        throwable -> Log.e(PUSHER_TAG, "send offer error " + throwable));
    }

    @Override
    public void sendOffer(SessionDescription sessionDescription) {
        // Offers wait 2000 ms before being triggered; answers and candidates use 0.
        sendEvent(getOfferEvent(sessionDescription), 2000).subscribe();

    }

    @Override
    public void sendAnswer(SessionDescription sessionDescription) {
        sendEvent(getAnswerEvent(sessionDescription), 0).subscribe();

    }

    private void sendCandidate() {
        sendEvent(getCandidateEvent(), 0).subscribe();
    }

    /**
     * Offer and answer JSON differ only in type: data.sdp holds the SDP text, _event.channel and
     * from hold this client's id, and to holds the peer id. A null description leaves data out.
     */
    private String getOfferEvent(SessionDescription sessionDescription) {
        RtcSignalingEvent rtcEvent = new RtcSignalingEvent();
        if (sessionDescription != null) {
            Map<String, Object> dataMap = new HashMap<>();
            dataMap.put("sdp", sessionDescription.description);
            rtcEvent.setData(dataMap);
        }

        Map<String, Object> eventMap = new HashMap<>();
        eventMap.put("channel", creatorId);
        rtcEvent.setEventMap(eventMap);
        rtcEvent.setType(RtcSignalingEventType.offer.name());
        rtcEvent.setFromClient(creatorId);
        rtcEvent.setToClient(targetId);
        Log.i(PUSHER_TAG, "From Client: " + creatorId + ", To Client: " + targetId);

        return rtcEvent.toString();
    }

    private String getAnswerEvent(SessionDescription sessionDescription) {
        RtcSignalingEvent rtcEvent = new RtcSignalingEvent();
        if (sessionDescription != null) {
            Map<String, Object> dataMap = new HashMap<>();
            dataMap.put("sdp", sessionDescription.description);
            rtcEvent.setData(dataMap);
        }

        Map<String, Object> eventMap = new HashMap<>();
        eventMap.put("channel", creatorId);
        rtcEvent.setEventMap(eventMap);
        rtcEvent.setType(RtcSignalingEventType.answer.name());
        rtcEvent.setFromClient(creatorId);
        rtcEvent.setToClient(targetId);
        Log.i(PUSHER_TAG, "From Client: " + creatorId + ", To Client: " + targetId);
        return rtcEvent.toString();
    }

    private String getCandidateEvent() {
        RtcSignalingEvent rtcEvent = new RtcSignalingEvent();
        rtcEvent.setType(RtcSignalingEventType.candidate.name());
        rtcEvent.setFromClient("2");
        rtcEvent.setToClient("1");
        return rtcEvent.toString();
    }

    /**
     * Candidate events set no from, to or _event, so from and to serialize as empty strings and
     * _event is omitted.
     */
    private String getIceCandidateEvent(IceCandidate iceCandidate) {
        RtcSignalingEvent rtcEvent = new RtcSignalingEvent();
        rtcEvent.setType(RtcSignalingEventType.candidate.name());


        if (iceCandidate != null) {
            Map<String, Object> dataMap = new HashMap<>();
            dataMap.put("type", "candidate");
            dataMap.put("candidate", iceCandidate.sdp);
            // sdpMLineIndex is written as an int, but Gson reads it back as a Double, which
            // parseEventToIceCandidate casts back to int.
            dataMap.put("label", iceCandidate.sdpMLineIndex);
            dataMap.put("id", iceCandidate.sdpMid);
            rtcEvent.setData(dataMap);
        }
        return rtcEvent.toString();
    }
}
