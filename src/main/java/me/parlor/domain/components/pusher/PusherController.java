/*
 * Runs one Pusher connection per topic, subscribes to the local user's private channel and turns
 * that channel's events into PusherCallback calls. The constructor calls initPusher, which
 * connects, builds the local profile and registers the channel; once the subscription succeeds, a
 * RegisterEvent announces the user. Incoming data is parsed by Gson into a PusherEventWrapper and
 * dispatched by type in actionOnEvent, which answers "ping" itself and stores "cdr" records with
 * retries. Every outgoing event passes through sendEvent as a client event on the same private
 * channel, and freePusher unsubscribes and disconnects.
 */
package me.parlor.domain.components.pusher;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;
import com.pusher.client.channel.PresenceChannelEventListener;
import com.pusher.client.channel.PrivateChannel;
import com.pusher.client.channel.PrivateChannelEventListener;
import com.pusher.client.channel.PusherEvent;
import com.pusher.client.channel.User;
import com.pusher.client.connection.ConnectionEventListener;
import com.pusher.client.connection.ConnectionState;
import com.pusher.client.connection.ConnectionStateChange;
import com.pusher.client.util.HttpAuthorizer;

import io.reactivex.CompletableObserver;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import me.parlor.app.ParlorApp;
import me.parlor.domain.components.pusher.events.CDR_Event;
import me.parlor.domain.components.pusher.events.FaceChangeEvent;
import me.parlor.domain.components.pusher.events.GiftEvent;
import me.parlor.domain.components.pusher.events.MatchEvent;
import me.parlor.domain.components.pusher.events.PingEvent;
import me.parlor.domain.components.pusher.events.PongEvent;
import me.parlor.domain.components.pusher.events.PusherEventWrapper;
import me.parlor.domain.components.pusher.events.RateEvent;
import me.parlor.domain.components.pusher.events.RegisterEvent;
import me.parlor.domain.components.pusher.events.RelayEvent;
import me.parlor.domain.components.user.UserMapper;
import me.parlor.domain.components.user.current.ICurrentUserManager;
import me.parlor.domain.data.entity.purchases.GiftModel;
import me.parlor.repositoriy.parse.ParseConfig;
import me.parlor.repositoriy.settings.SettingsStorage;
import me.parlor.repositoriy.settings.SharedPreferenceUtil;
import me.parlor.util.logs.CallEventsLog;

import org.webrtc.SessionDescription;

public class PusherController {
    /**
     * Analytics event names used by saveCDR, one for a stored record and one for each failed
     * attempt.
     */
    public static final String FIREBASE_CDR_RECORDED_EVENT = "parse_cdr_insert_success";
    public static final String FIREBASE_CDR_ERROR_EVENT = "parse_cdr_insert_failed";
    public static final String TAG = "ParlorPusher_Contr_one";
    public static final String TAG_SEC = "ParlorPusher_Contr_sec";

    /**
     * Global switch; when true the listener also logs presence callbacks, subscription details and
     * the decoded event text.
     */
    public static boolean IS_DETAIL_LOG = true;

    /**
     * Paired with the error stream in saveCDR: errors one to four trigger a retry and the fifth is
     * passed on, so a record gets at most five attempts.
     */
    private static final int CDR_SUBMISSION_RETRY_COUNT = 5;
    /**
     * Compared by hasRoomConnection and isHaveSamename, set on the local profile, and passed as
     * the topic when storing call records.
     */
    private final String topicName;
    private final String vipLifeFor;
    private final FirebaseAnalytics firebaseAnalytics;
    /**
     * Private channel name derived from the user id in register; for example, id 42 gives
     * "private-42".
     */
    private String tagPrivateTopic;
    private PrivateChannel privateRoomChanel;
    /**
     * Lets sendEvent report ready only once while disconnected; nothing in this class sets it back
     * to true.
     */
    private boolean isNeedToPlay = true;
    private PusherCallback callback;
    private final SettingsStorage settingsStorage;
    private final ICurrentUserManager currentUserManager;
    private Pusher pusher;
    /**
     * Local profile built in initPusher; its id is the sender of every outgoing event and the
     * suffix of the private channel.
     */
    private PusherUserProfile user;
    /**
     * Local and remote user ids taken from the last incoming event that carried them, and echoed
     * back in every relay sent afterwards.
     */
    private String from = "", to = "";

    private final CallEventsLog log;
    /**
     * Used in onEvent to read the two user-id fields directly, separately from the Gson mapping.
     */
    JsonParser jsonParser;

    public PusherController(String topicName, String vipLifeFor, SettingsStorage settingsStorage,
                            ICurrentUserManager currentUserManager, FirebaseAnalytics firebaseAnalytics, CallEventsLog log) {
        this.topicName = topicName;
        this.vipLifeFor = vipLifeFor;
        this.settingsStorage = settingsStorage;
        this.currentUserManager = currentUserManager;
        this.firebaseAnalytics = firebaseAnalytics;
        this.log = log;
        jsonParser = new JsonParser();

        // Field initializers run before this body, so pusherConnection and eventListener already
        // exist when initPusher subscribes with them.
        initPusher();
    }

    /**
     * Only logs connection state changes and errors; reconnect and error handling are left to the
     * Pusher client.
     */
    private final ConnectionEventListener pusherConnection = new ConnectionEventListener() {
        @Override
        public void onConnectionStateChange(final ConnectionStateChange change) {
            android.util.Log.i(PusherController.TAG, "onConnectionStateChange: " + change.getCurrentState());
        }

        @Override
        public void onError(String s, String s1, Exception e) {
            android.util.Log.i(PusherController.TAG, "onError: s:" + s + " s1:" + s1 + " e:" + e);
        }
    };


    /**
     * Returns early if a client already exists, so repeated calls keep the first connection.
     * Otherwise it sets up HTTP authorization for private channels, connects while listening to
     * every state change, builds the local profile from the current user and the saved call
     * filter, stamps it with the VIP value and topic, and registers its private channel.
     */
    public void initPusher() {
        if (pusher != null) return;
        HttpAuthorizer httpAuthorizer = new HttpAuthorizer(PusherConstants.AUTH_PATH);
        PusherOptions pusherOptions = new PusherOptions()
                .setAuthorizer(httpAuthorizer);
        pusher = new Pusher(PusherConstants.KEY, pusherOptions);
        pusher.connect(pusherConnection, ConnectionState.ALL);
        user = UserMapper.createPusherUserProfile(currentUserManager.getUser(), settingsStorage.getCallFilter());
        user.setmLiveFor(vipLifeFor);
        user.setTopickName(topicName);
        android.util.Log.i(PusherController.TAG, "initPusher");
        register(user);
    }

    /**
     * Sets the topic from the profile id, unsubscribes any previous channel so only one is bound,
     * then subscribes again. Because it is synchronized with sendEvent and freePusher, a send
     * never runs while the channel is being swapped.
     */
    public synchronized void register(PusherUserProfile profile) {
        tagPrivateTopic = String.format(PusherConstants.PRIVATE_TOPICK, profile.getUserid());
        if (privateRoomChanel != null) {
            unbindOnEvent(privateRoomChanel);
            privateRoomChanel = null;
        }
        android.util.Log.i(PusherController.TAG, "register");
        privateRoomChanel = bindOnEvent(tagPrivateTopic);
    }

    /**
     * Reuses a channel the client already holds for this topic and returns it as is, without a new
     * bind. Otherwise it subscribes with eventListener for subscription callbacks and also binds
     * the listener to the event name.
     */
    private PrivateChannel bindOnEvent(String topic) {
        if (pusher.getPrivateChannel(topic) != null) {
            return pusher.getPrivateChannel(topic);
        }
        PrivateChannel channel = pusher.subscribePrivate(topic, eventListener);
        channel.bind(PusherConstants.EVENT_CHANEL, eventListener);
        android.util.Log.i(PusherController.TAG, "bindOnEvent topick: " + topic);
        return channel;
    }

    /**
     * Accepts null; it removes the event binding first and then unsubscribes by channel name.
     */
    private void unbindOnEvent(final PrivateChannel privateChanel) {
        if (privateChanel == null) return;
        android.util.Log.i("check_name_channel", "name channel " + privateChanel.getName());
        privateChanel.unbind(PusherConstants.EVENT_CHANEL, eventListener);
        pusher.unsubscribe(privateChanel.getName());
        android.util.Log.i("check_name_channel", "name channel " + privateChanel.getName());
    }

    /**
     * The presence callbacks here only log, and only when IS_DETAIL_LOG is set; the work happens
     * in onSubscriptionSucceeded and onEvent.
     */
    private final PrivateChannelEventListener eventListener = new PresenceChannelEventListener() {


        @Override
        public void onUsersInformationReceived(String channelName, Set<User> users) {
            if (IS_DETAIL_LOG) {
                android.util.Log.i(PusherController.TAG, "onUsersInformationReceived: \n" +
                        "s: " + channelName + "\nset: " + users);
            }
        }

        @Override
        public void userSubscribed(String channelName, User user) {
            if (IS_DETAIL_LOG) {
                android.util.Log.i(PusherController.TAG, "userSubscribed: \n" +
                        " s:" + channelName + "\nuser: " + user);
            }
        }

        @Override
        public void userUnsubscribed(String channelName, User user) {
            if (IS_DETAIL_LOG) {
                android.util.Log.i(PusherController.TAG, "userUnsubscribed: \n" +
                        " s:" + channelName + "\nuser: " + user);
            }
        }

        @Override
        public void onAuthenticationFailure(String message, Exception e) {
            if (IS_DETAIL_LOG) {
                android.util.Log.i(PusherController.TAG, "onAuthenticationFailure: ");
            }
        }

        // Announces the local user as soon as the channel is confirmed; whether it actually goes
        // out depends on the connection and subscription checks in sendEvent.
        @Override
        public void onSubscriptionSucceeded(final String s) {

            RegisterEvent event = new RegisterEvent(user);
            if (IS_DETAIL_LOG) {
                android.util.Log.i(PusherController.TAG, "onSubscriptionSucceeded: " + s);
                android.util.Log.i(PusherController.TAG, "event profile: : " + event.toString());
            }
            sendEvent(event);
        }

        // The payload is JSON text wrapped in a JSON string. It is first read as a String value,
        // and that content is then parsed again, both for the user ids and for the event object.
        @Override
        public void onEvent(final PusherEvent event) {
            android.util.Log.i(PusherController.TAG, "s2: " + event.getData());
            Gson gson = GsonPusherFactoryHelper.getPusherGsonRuntimeFactory();
            String email = gson.fromJson(event.getData(), String.class);
            if (IS_DETAIL_LOG) {
                android.util.Log.i(PusherController.TAG, "onEvent: \n" +
                        " chanel:" + event.getChannelName() +
                        "\n s1:" + event.getEventName() + " \n event:" + email);
            }


            // Best effort: a non-object payload or a missing localUser throws and is only logged,
            // so from and to keep their earlier values. If only remoteUser is missing, from is
            // updated and to is not.
            try {
                JsonObject jsonObject = jsonParser.parse(email).getAsJsonObject();
                from = jsonObject.get("localUser").getAsString();
                to = jsonObject.get("remoteUser").getAsString();
                Log.i("exception_parsing", "res " + from + " " + to);
            } catch (Exception e) {
                Log.e("exception_parsing", "Ex " + e);
            }


            // The registered adapter chooses the concrete wrapper subclass, and the casts in
            // actionOnEvent depend on that choice.
            PusherEventWrapper wrapper = gson.fromJson(email, PusherEventWrapper.class);
            android.util.Log.i(PusherController.TAG, "onEvent: parse\t" + wrapper);

            actionOnEvent(wrapper);
        }

    };

    /**
     * Logs every parsed event, then switches on the inner type string; unknown types do nothing.
     * Most cases forward to the callback only when one is set, so after prepareToClose or
     * freePusher those events are dropped, while ping and cdr are handled here regardless. Each
     * cast expects the subclass the parser built for that type name, and a mismatch throws
     * ClassCastException.
     */
    private void actionOnEvent(final PusherEventWrapper pusherEvent) {

        log.consume(pusherEvent);

        me.parlor.domain.components.pusher.events.PusherEvent event = pusherEvent.getEvent();
        android.util.Log.i("check_waiting_play", "PusherEvent: " + event.getType());
        switch (event.getType()) {
            case "match":
                Log.i("check_waiting_play", "EventTypeList.MATCH:");
                if (callback != null) {
                    callback.match((MatchEvent) pusherEvent);
                }
                break;

            case "relay":
                Log.i("check_waiting_play", "EventTypeList.RELAY: ");
                Log.i(TAG_SEC, "RELAY " + (pusherEvent instanceof RelayEvent));

                if (callback != null) {
                    callback.relay((RelayEvent) pusherEvent);
                }
                break;

            case "ready":
                Log.i("check_waiting_play", "EventTypeList.READY:");
                if (callback != null) {
                    // ready receives the channel name carried inside the event itself.
                    callback.ready(pusherEvent.getEvent().getChanel());
                }
                break;

            case "face_change":
                Log.i("check_waiting_play", "EventTypeList.FACE_CHANGE:");
                if (callback != null) {
                    callback.faceChange((FaceChangeEvent) pusherEvent);
                }
                break;

            case "ping":
                Log.i("check_waiting_play", "EventTypeList.PING:");
                // The instanceof check means a wrapper typed "ping" that is not a PingEvent gets
                // no reply. The pong echoes the ping's key with the local user id.
                if (pusherEvent instanceof PingEvent) {
                    sendEvent(new PongEvent(user.getUserid(), ((PingEvent) pusherEvent).getKey()));
                }
                break;

            case "holding":
                Log.i("check_waiting_play", "EventTypeList.HOLDING:");

                if (callback != null) {
                    callback.holding(pusherEvent);
                }
                break;

            case "searching":
                Log.i("check_waiting_play", "EventTypeList.SEARCHING:");

                if (callback != null) {
                    callback.searching(pusherEvent);
                }
                break;

            case "kick":
                Log.i("check_waiting_play", "EventTypeList.KICK:");

                if (callback != null) {
                    callback.kick(pusherEvent);
                }
                break;

            case "start_timer":
                Log.i("check_waiting_play", "EventTypeList.START_TIMER:");

                if (callback != null) {
                    callback.startTimer(pusherEvent);
                }
                break;

            case "disconnected":
                Log.i("check_waiting_play", "EventTypeList.DISCONNECTED:");

                if (callback != null) {
                    callback.disconnected(pusherEvent);
                }
                break;

            case "cdr":
                Log.i("check_waiting_play", "EventTypeList.CDR:");

                // Stored even when no callback is set.
                saveCDR((CDR_Event) pusherEvent);
                break;

            case "both_accepted":
                Log.i("check_waiting_play", "EventTypeList.BOTH_ACCEPTED: " + pusherEvent.getDial().ices);

                if (callback != null) {
                    callback.accepted(pusherEvent);
                }
                break;

            case "local_accepted":
                Log.i("check_waiting_play", "EventTypeList.LOCAL_ACCEPTED:");

                if (callback != null) {
                    callback.localAccepted(pusherEvent);
                }
                break;

            case "rating_saved":
                Log.i("check_waiting_play", "EventTypeList.RATE_SAVED:");

                if (callback != null) {
                    callback.handleRateSaved();
                }
                break;

            case "gift":
                Log.i("check_waiting_play", "EventTypeList.GIFT:");

                if (callback != null) {
                    callback.handleGift((GiftEvent) pusherEvent);
                }
                break;
        }
    }

    /**
     * Fetches the minimum-duration config value, waits 3 seconds on the io scheduler, then stores
     * the record through callHistoryService. The store happens if the event duration reaches that
     * minimum, or always when the value is not an Integer. For example, a minimum of 10 and a
     * duration of 8 completes without storing. ab records whether a store was attempted, so the
     * recorded event is logged only for real inserts.
     */
    private void saveCDR(final CDR_Event pusherEvent) {
        Log.i(TAG, "saveCDR: saveCDR");

        AtomicBoolean ab = new AtomicBoolean(false);
        ParlorApp.get().getAppComponent().
                provideParseConfig().
                getConfigSingle(ParseConfig.ConfigKey.MIN_SECOND_FOR_PARSE_CDR).
                observeOn(Schedulers.io()).
                delay(3, TimeUnit.SECONDS).
                flatMapCompletable(param -> {
                    // Read after the delay, on each attempt; doFinally later writes the stored
                    // start time back to 0.
                    long webRtcCallDuration = SharedPreferenceUtil.getTopicWebRtcTime(ParlorApp.get());
                    Log.i(PusherController.TAG, "minSeconds = " + param.toString() + ", event duration = " + pusherEvent.getDuration() + ", webRtcCallDuration duration = " + (webRtcCallDuration));
                    if (param instanceof Integer) {
                        if (pusherEvent.getDuration() >= ((Integer) param)) {
                            Log.i(PusherController.TAG, "added CDR to Firebase");
                            ab.set(true);
                            return ParlorApp.get().getAppComponent().callHistoryService().
                                    addCallRelation(getTopicName(), pusherEvent, webRtcCallDuration);
                        } else {
                            Log.i(PusherController.TAG, "NOT ADDED CDR to Firebase");
                            // A Completable that completes at once, so a skipped record still
                            // reaches the success handler, with ab still false.
                            return CompletableObserver::onComplete;
                        }
                    } else {
                        ab.set(true);
                        return ParlorApp.get().getAppComponent().callHistoryService().
                                addCallRelation(getTopicName(), pusherEvent, webRtcCallDuration);
                    }

                }).retryWhen(throwableFlowable -> throwableFlowable.zipWith(Flowable.range(1, CDR_SUBMISSION_RETRY_COUNT), (e, integer) -> {
            // retryWhen resubscribes the whole chain, config fetch and 3-second delay included.
            // Each error is paired with the next number from 1 to 5 and logged to analytics.
            Bundle bundle = new Bundle();
            bundle.putString("Retry", integer.toString());
            bundle.putString("Error", e.getMessage());
            firebaseAnalytics.logEvent(FIREBASE_CDR_ERROR_EVENT, bundle);
            // Errors 1 to 4 wait integer × 500 ms (500, 1000, 1500, 2000) before retrying; the
            // fifth error is re-emitted and ends the chain.
            if (integer < CDR_SUBMISSION_RETRY_COUNT) {
                return Flowable.timer(integer * 500, TimeUnit.MILLISECONDS);
            } else {
                return Flowable.error(e);
            }

        }).flatMap(flowable -> flowable)).subscribeOn(Schedulers.io()).doFinally(() -> {
            // Runs on completion, on final error and on disposal, so the stored time is always
            // reset.
            SharedPreferenceUtil.writeTopicWebRtcStartTime(ParlorApp.get(), 0);
        }).subscribe(() -> {
            // ab is false when the duration was under the minimum, in which case nothing is
            // reported as recorded.
            if (ab.get()) {
                Bundle bundle = new Bundle();
                bundle.putString("CallRecorded", topicName);
                firebaseAnalytics.logEvent(FIREBASE_CDR_RECORDED_EVENT, bundle);
                log.onCallRecorded(topicName, pusherEvent);
            }
        }, e -> {
            // Reached once the fifth error passes through retryWhen.
            log.onCallRecordingFailed(topicName, pusherEvent, e);
        });
    }

    /**
     * While the connection is not CONNECTED, the event is dropped. The first such drop, if a
     * callback is set, calls ready with the event's channel, and only once per controller. When
     * connected, it serializes with the shared Gson setup and triggers a client event on the
     * private channel, skipping the send silently if the channel is not yet subscribed.
     */
    private synchronized void sendEvent(PusherEventWrapper pusherEvent) {

        if (pusher.getConnection().getState() != ConnectionState.CONNECTED) {
            android.util.Log.i("check_waiting_play", "sendEvent: " + pusher.getConnection().getState());
            if (isNeedToPlay && callback != null) {
                callback.ready(pusherEvent.getEvent().getChanel());
                isNeedToPlay = false;
            }
            return;
        }
        Gson gson = GsonPusherFactoryHelper.getPusherGsonRuntimeFactory();
        String json = gson.toJson(pusherEvent);
        android.util.Log.i(PusherController.TAG, "sendEvent: \t" + json);



        if (privateRoomChanel != null && privateRoomChanel.isSubscribed()) {
            // Pusher accepts client-triggered events only on private or presence channels and only
            // with the client- prefix, which is why EVENT_SEND_CHANEL is used here.
            privateRoomChanel.trigger(PusherConstants.EVENT_SEND_CHANEL, json);
        }
    }

    /**
     * Unsubscribes the private channel, drops the callback so no further events are forwarded, and
     * disconnects the client.
     */
    public synchronized void freePusher() {

        android.util.Log.i("check_name_channel", "-FREE PUSHER: " + topicName);
        unbindOnEvent(privateRoomChanel);
        privateRoomChanel = null;
        callback = null;
        pusher.disconnect();
    }


    /**
     * Sends a wrapper holding only the local user id and the given type, such as "deregister" from
     * prepareToClose.
     */
    public void sendEmptyEvent(String typeEnginEvent) {
        sendEvent(new PusherEventWrapper(user.getUserid(), typeEnginEvent));
    }

    public String getUnicId() {
        return user.getUserid();
    }

    /**
     * deregister is sent while the callback is still set, so a send while disconnected can still
     * report ready. Afterwards, incoming events stay subscribed but are no longer forwarded.
     */
    public void prepareToClose() {
        sendEmptyEvent("deregister");
        callback = null;
    }

    public void sendChangeFaceEvent(String userId) {
        sendEvent(new FaceChangeEvent(user.getUserid(), userId));

    }

    public void sendGift(GiftModel model) {
        sendEvent(new GiftEvent(user.getUserid(), model));
    }

    public void sendRate(Integer md) {
        sendEvent(new RateEvent(user.getUserid(), md));

    }

    /**
     * The sdp argument is only logged as the type; the SDP text comes from sd.description, and
     * from and to are the ids taken from the last incoming event.
     */
    public void sendRelay(String sdp, SessionDescription sd) {
        android.util.Log.i(TAG_SEC, "sendRelay type: " + sdp);
        sendEvent(new RelayEvent(user.getUserid(), sdp, sd.description, from, to));
    }

    /**
     * True only while connected and the name equals topicName; TextUtils.equals also counts two
     * nulls as equal.
     */
    public boolean hasRoomConnection(String paramsRoomName) {
        if (pusher.getConnection().getState() == ConnectionState.CONNECTED) {
            return TextUtils.equals(paramsRoomName, topicName);
        }
        return false;
    }

    /**
     * The same name comparison as hasRoomConnection, without the connection requirement.
     */
    public boolean isHaveSamename(String chanelName) {
        return TextUtils.equals(chanelName, topicName);
    }

    public PusherCallback getCallback() {
        return callback;
    }

    public String getTagPrivateTopic() {
        return tagPrivateTopic;
    }

    public String getTopicName() {
        return topicName;
    }

    /**
     * May be null; every use in this class checks for null before calling.
     */
    public void setCallback(PusherCallback callback) {
        this.callback = callback;
    }
}
