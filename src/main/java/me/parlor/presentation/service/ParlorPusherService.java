/*
 * Runs a bound Android service that links a UI client, reached through Messengers, to a
 * pusher-based matchmaking room and a WebRTC call. Client messages arrive on a dedicated
 * HandlerThread, where EventHandler dispatches them by code, mostly into PusherController. Pusher
 * events come back through BoundPusherCallback, which updates the shared Call, plays audio cues
 * through CallController, starts or stops the WebRtcClient, and reports to the client through
 * target. The service is also the WebRTC signaling stream: local SDP goes out as pusher relays,
 * and relayed offers, answers and candidates are handed to webCallback. A REGISTRATION message
 * must come first, because it sets target and creates the pusher controller that most other
 * messages need.
 */
package me.parlor.presentation.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.parse.ParseException;
import com.parse.ParseQuery;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import javax.inject.Inject;

import me.parlor.app.ParlorApp;
import me.parlor.domain.components.pusher.Call;
import me.parlor.domain.components.pusher.PusherCallback;
import me.parlor.domain.components.pusher.PusherController;
import me.parlor.domain.components.pusher.TwilioCallRoomModel;
import me.parlor.domain.components.pusher.events.FaceChangeEvent;
import me.parlor.domain.components.pusher.events.GiftEvent;
import me.parlor.domain.components.pusher.events.MatchEvent;
import me.parlor.domain.components.pusher.events.PusherEventWrapper;
import me.parlor.domain.components.pusher.events.RelayEvent;
import me.parlor.domain.components.twilio.AudioState;
import me.parlor.domain.components.twilio.CallController;
import me.parlor.domain.components.user.current.ICurrentUserManager;
import me.parlor.domain.components.webrtc.WebRtcClient;
import me.parlor.domain.data.entity.purchases.GiftModel;
import me.parlor.repositoriy.parse.tables.IceServersParse;
import me.parlor.repositoriy.settings.SettingsStorage;
import me.parlor.repositoriy.settings.SharedPreferenceUtil;
import me.parlor.util.Nullables;
import me.parlor.util.logs.CallEventsLog;
import me.parlor.util.logs.IceServersLog;

import org.bradarex.apprtc.client.BaseEvent;
import org.bradarex.apprtc.client.CallStatusUpdateInterface;
import org.bradarex.apprtc.client.ISignalingStream;
import org.bradarex.apprtc.client.RtcSignalingEventType;
import org.bradarex.apprtc.client.SignalingStream;
import org.bradarex.apprtc.client.WebRtcUtils;
import org.webrtc.SessionDescription;

/**
 * Passed to WebRtcClient as this in onCreate, so the client's signaling and call-timer callbacks
 * land in the overrides below.
 */
public class ParlorPusherService extends Service implements ISignalingStream, CallStatusUpdateInterface {

    public static final String TAG_Live = "ParlorPusher_Serv_live";
    public static final String TAG = "ParlorPusher_Serv";
    public static final String TAG_SEC = "ParlorPusher_WebRtc";

    /*
     * Delay before an old pusher connection is freed after switching to another room.
     */
    public static final long PUSHER_CLOSE_DELAY = 3000;
    /**
     * Created with the no-argument constructor while the service is being built, so it binds to
     * that thread's looper, and delayed pusher closes do not run on the HandlerThread.
     */
    private final Handler closePusherHandler = new Handler();
    /**
     * A single shared instance, so removeCallbacks in disconnectDelayed can cancel a pending close
     * before it is posted again.
     */
    private final Runnable disconnectOldPusher = new DisconnectOldPusherCommand();
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The client's reply Messenger, taken from the REGISTRATION message's replyTo and cleared in
     * onUnbind; while it is null, sendMessage only logs.
     */
    private volatile Messenger target;
    /**
     * Wraps EventHandler; its binder is what onBind returns, and match() also posts ACCEPTED to it
     * so that auto-accept takes the same path as a user accept.
     */
    private volatile Messenger messenger;
    /**
     * A room waiting to be registered once the old pusher has been freed; disconnectDelayed resets
     * it to null.
     */
    private volatile TwilioCallRoomModel nextRoomModel;
    /**
     * Null means no pusher connection; registration creates it, and DisconnectOldPusherCommand
     * frees it and sets it back to null.
     */
    private volatile PusherController pusherController;
    private volatile CallController callController;
    private volatile Call currentCall;
    private volatile HandlerThread handlerThread;
    @Inject volatile ICurrentUserManager currentUserManager;
    @Inject volatile FirebaseAnalytics firebaseAnalytics;
    @Inject volatile CallEventsLog callEventsLog;
    @Inject volatile SettingsStorage settingsStorage;
    /**
     * The last AudioState applied for the client; BoundControllerCallback.onConnected applies it
     * again.
     */
    private volatile AudioState lastAudioState;
    private volatile WebRtcClient client;
    private volatile SignalingStream.WebRtcCallback webCallback;
    @Inject volatile IceServersLog iceServersLog;


    @Override
    public void onCreate() {
       super.onCreate();
        Log.i("check_waiting_play", "onCreate: " + toString());
        // Injection runs first, so that settingsStorage, currentUserManager and the other injected
        // fields are set before the controllers below are built or called back.
        ParlorApp.get().getAppComponent().plusApp().inject(this);
       callController = new CallController(this);
       client = new WebRtcClient(this, getApplicationContext(), null, this);
       client.initialize();
       final HandlerThread handlerThread = this.handlerThread = new HandlerThread("ParlorPusherService");
       // The thread must be started before getLooper, because HandlerThread.getLooper returns null
       // for a thread that is not alive.
       this.handlerThread.start();
       messenger = new Messenger(new ParlorPusherService.EventHandler(handlerThread.getLooper()));

    }

    @Override
    public IBinder onBind(Intent intent) {
       Log.i(TAG_Live, "Service onBind: " + toString());
        // Every client message therefore goes through this messenger and is handled one at a time
        // on the HandlerThread.
        return messenger.getBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
       Log.i(TAG_Live, "Service onUnbind: " + toString());
       target = null;
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
       super.onDestroy();
       Log.i(TAG_Live, "onDestroy: " + toString());

       // Subscriptions are disposed and the HandlerThread stops before the final disconnect, so no
       // queued client message runs during teardown.
       disposables.clear();
       handlerThread.quit();
       handlerThread = null;

       disconnect();
    }

    /**
     * Synchronized on the service, the same monitor DisconnectOldPusherCommand takes, so creating
     * and freeing pusherController never interleave. If there is no controller, a new Call and
     * controller are built for the model's topic. If the existing controller is on another topic,
     * the old one is closed after a delay and the model is queued. On the same topic, nothing
     * happens.
     */
    private synchronized void registration(final TwilioCallRoomModel model) {
       if (pusherController == null) {
          currentCall = new Call();
          pusherController = new PusherController(model.getTopickName(), model.getIsForVipOnly(),
                settingsStorage, currentUserManager, firebaseAnalytics, callEventsLog);
          pusherController.setCallback(new BoundPusherCallback());
          Nullables.runSafe(callController, out -> out.setTwilioControllerCallback(new BoundControllerCallback()));

       } else if (!hasRoomConnection(model)) {

          // This must come before the assignment below, because disconnectDelayed clears
          // nextRoomModel.
          disconnectDelayed();
          nextRoomModel = model;
       }
    }

    private boolean hasRoomConnection(final TwilioCallRoomModel model) {
       // Returns false when there is no controller.
       return Nullables.callSafe(pusherController, controller -> controller.hasRoomConnection(model.getTopickName()), false);
    }

    /**
     * Switching rooms at 0 ms and again at 1000 ms reposts the close each time, so the free runs
     * at 4000 ms and only the second room is registered. The call and WebRTC are cleared even when
     * there is no controller.
     */
    private void disconnectDelayed() {
       Nullables.runSafe(pusherController, out -> {
          out.prepareToClose();

          closePusherHandler.removeCallbacks(disconnectOldPusher);
          closePusherHandler.postDelayed(disconnectOldPusher, PUSHER_CLOSE_DELAY);

          nextRoomModel = null;
       });

       // если есть то отключаем
       Nullables.runSafe(currentCall, Call::clear);
       Nullables.runSafe(client, WebRtcClient::disconnect);
    }

    /**
     * Called by DisconnectOldPusherCommand with the service monitor held, after pusherController
     * was set to null; the queued room therefore gets a fresh controller. With no queued room the
     * controller stays null and the service stops itself.
     */
    private void onPusherEnd() {
       Nullables.runSafe(nextRoomModel, roomModel -> {
          registration(roomModel);
          nextRoomModel = null;
       });
       if (callController == null || pusherController == null) {
          stopSelf(); // нет нового пушера и Твилио, тогда закрываем все
       }
    }

    /**
     * Used for DEREGISTRATION, kick and onDestroy. Because disconnectDelayed clears nextRoomModel,
     * the delayed close finds no queued room and onPusherEnd calls stopSelf.
     */
    private void disconnect() {

       disconnectDelayed();

       callController.stopLoopMusic();
       Nullables.runSafe(currentCall, Call::clear);
    }

    private void starSearching() {
       sendMessage(Message.obtain(null, CallEvent.SEARCHING));
    }

    private void sendAudioControl() {
       // Sends a default AudioState when there is no CallController, so the client always gets an
       // object.
       sendMessage(Message.obtain(null, CallEvent.CHANGE_AUDIO_CONTROL, callController == null ? new AudioState() : callController.getAudioState()));
    }

    private void sendMessage(final int eventID, final Object event) {
       sendMessage(Message.obtain(null, eventID, event));
    }

    private void sendMessageUpdateCallState() {
       sendMessage(Message.obtain(null, CallEvent.UPDATE_CALL_UI, currentCall));
    }

    /**
     * Reports only the mute flag, as MUTE_MICRO_RES, not the whole call state.
     */
    private void sendMessageUpdateCallState(final boolean isMuted) {
       sendMessage(Message.obtain(null, CallEvent.MUTE_MICRO_RES, isMuted));
    }

    /**
     * The local call is cleared before the server is asked for the next match.
     */
    public void sendNext() {
       Nullables.runSafe(currentCall, Call::clear);
       Nullables.runSafe(pusherController, out -> out.sendEmptyEvent("next"));

    }


    private void sendMessage(final Message message) {
       // target is read once into a local, so a concurrent onUnbind cannot null it between the
       // check and the send.
       final Messenger out = target;
       if (out != null) {
          try {
             Log.i(TAG, "sendMessage: " + message.what);
             out.send(message);
          } catch (RemoteException e) {
             // A RemoteException means the client's side of the binder is gone; the message is
             // dropped after logging.
             e.printStackTrace();
          }
       } else {
          Log.e(TAG, "sendMessage: Target_empty");
       }
    }
    public void createOffer() {
       // The subscription is kept in disposables, so onDestroy disposes it if it is still running.
       disposables.add(this.webCallback.createWebOffer().subscribe(() -> {
          Log.i(TAG_SEC, "send offer done");
       }, throwable -> {
          Log.e(TAG_SEC, "send offer error " + throwable);
       }));
    }

    @Override public void createAnswer() {
       disposables.add(this.webCallback.createWebAnswer().subscribe(() -> {
          Log.i(TAG_SEC, "send answer done");
       }, throwable -> {
          Log.e(TAG_SEC, "send offer error " + throwable);
       }));
    }

    @Override public void setWebCallback(SignalingStream.WebRtcCallback webCallback) {
       this.webCallback = webCallback;
    }

    @Override
    public void sendOffer(SessionDescription sessionDescription) {
       // The local SDP reaches the opponent as a pusher relay typed OFFER; without a controller it
       // is dropped. parseRelay is the receiving side.
       Nullables.runSafe(pusherController, out -> out.sendRelay(RtcSignalingEventType.OFFER.type, sessionDescription));
    }

    @Override
    public void sendAnswer(SessionDescription sessionDescription) {
       Nullables.runSafe(pusherController, out -> out.sendRelay(RtcSignalingEventType.ANSWER.type, sessionDescription));
    }

    @Override
    public Observable<String> subscribe(String channel) {
       return null;
    }

    @Override
    public Completable sendEvent(String event, long timeout) {
       return null;
    }

    @Override
    public void listeningEvents() {
    }

    @Override
    public void unsubscribe() {
    }

    @Override
    public void setTimer() {
    }

    @Override
    public void onStartCallTime() {

       // A stored nonzero start time is kept, so a restarted timer continues from the first start.
       // A value of 0 means none, so the current time is used; both keys get the same value.
       long currTime = SharedPreferenceUtil.getTopicCurrTime(this);

       if (currTime == 0) {
          currTime = Calendar.getInstance().getTimeInMillis();
       }

       SharedPreferenceUtil.writeTopicCurrTime(this, currTime);
       SharedPreferenceUtil.writeTopicWebRtcStartTime(this, currTime);

       sendMessage(CallEvent.START_TIMER, null);
    }
    @Override
    public void onEndCallTime(boolean isSharedScreen) {
       // The duration is computed in whole seconds: a start at 1,000,000 ms gives 1000 s, and
       // ending at 1,095,500 ms gives 1095 s, so 95 is stored.
       long currTime = SharedPreferenceUtil.getTopicWebRtcStartTime(this);

       long toSec = TimeUnit.MILLISECONDS.toSeconds(currTime);
       SharedPreferenceUtil.writeTopicWebRtcTime(this, TimeUnit.MILLISECONDS
             .toSeconds(Calendar.getInstance().getTimeInMillis()) - toSec);
    }

    @Override
    public void onIceConnectionFailed() {
       // An ICE failure is only passed on to the client as NEXT; the client decides whether to
       // move on.
       sendMessage(CallEvent.NEXT, null);
    }

    /**
     * These methods synchronize on this callback object, not on the service, so they serialize
     * with one another but not with registration or the delayed close.
     */
    final class BoundPusherCallback implements PusherCallback {

       @Override
       public synchronized void ready(final String event) {

          Log.i("check_waiting_play", "ready PusherCallback");

          Nullables.runSafe(callController, CallController::playWaiting);
          sendAudioControl();
          starSearching();
          // ParseQuery.find is synchronous, so fetching ICE servers blocks whatever thread
          // delivers this callback.
          prepareIceServers();
       }

       @Override
       public synchronized void relay(final RelayEvent event) {
          parseRelay(event);

       }

       @Override
       public synchronized void kick(final PusherEventWrapper event) {
          // Local state is torn down before KICK is sent, so the client sees an already cleared
          // call.
          disconnect();
           sendMessage(CallEvent.KICK, null);
       }

       @Override
       public synchronized void startTimer(final PusherEventWrapper event) {
          onStartCallTime();
       }

       @Override
       public synchronized void match(final MatchEvent event) {
          Nullables.runSafe(callController, CallController::playMatch);
          Nullables.runSafe(currentCall, input -> input.match(event));

          // Auto-accept posts ACCEPTED to this service's own messenger, so EventHandler.onAccepted
          // sends "accept" on the HandlerThread.
          if (settingsStorage.getIsAutoAccept()) {
             try {
                messenger.send(Message.obtain(null, CallEvent.ACCEPTED));
             } catch (RemoteException e) {
                e.printStackTrace();
             }
          }
          sendMessageUpdateCallState();
       }

       @Override
       public synchronized void holding(final PusherEventWrapper event) {
          // рвем коннект устанавливаем статус конннект ниитнг
          Nullables.runSafe(currentCall, Call::holding);
          // The WebRTC link is dropped while the call waits, and accepted later starts it again.
          Nullables.runSafe(client, WebRtcClient::disconnect);
          sendMessageUpdateCallState();
       }

       @Override
       public synchronized void accepted(final PusherEventWrapper event) {
          // A local copy of the volatile field, so the null check and the calls use the same Call.
          final Call currentCall = ParlorPusherService.this.currentCall;
          if (currentCall != null) {
             currentCall.accepted();
             Log.i(TAG, "EventTypeList.BOTH_ACCEPTED: " + event.getDial().ices.toString());
             // In "direct-answer" mode this side creates the offer once the client has started. In
             // the other branch the client is only started, and a relayed offer is handled in
             // parseRelay.
             if (event.getDial().mode.equals("direct-answer")) {

                disposables.add(client.start(event.getDial().ices).subscribe(() -> {
                   Log.i(TAG, "answer ");
                   createOffer();
                }, throwable -> {
                   Log.e(TAG, "client start error " + throwable);
                }) );

             } else {
                disposables.add(client.start(event.getDial().ices).subscribe(() -> {
                   Log.i(TAG, "not answer ");
                }, throwable -> {
                   Log.e(TAG, "client start error " + throwable);
                }));

             }
          }
          // The UI update is sent even when there is no current call.
          sendMessageUpdateCallState();
       }

       @Override
       public synchronized void localAccepted(final PusherEventWrapper event) {
          Nullables.runSafe(currentCall, Call::localAccepted);
          sendMessageUpdateCallState();
       }

       @Override
       public synchronized void searching(final PusherEventWrapper event) {
          Log.i("check_waiting_play", "ParlorPusherService searching " + (callController != null));
          Nullables.runSafe(currentCall, Call::searching);
          Nullables.runSafe(callController, CallController::playWaiting);

          sendMessageUpdateCallState();
          starSearching();
       }

       @Override
       public void disconnected(final PusherEventWrapper event) {
       }

       @Override
       public synchronized void faceChange(final FaceChangeEvent event) {
          final Call currentCall = ParlorPusherService.this.currentCall;
          if (currentCall != null) {
             // The call keeps the new image URL, so later UPDATE_CALL_UI messages carry it; the
             // URL is also sent to the client on its own.
             currentCall.updateUrl(event.imageUrl);
          }

          sendMessage(CallEvent.FACE_CHANGE, event.imageUrl);
       }

       @Override
       public synchronized void handleGift(final GiftEvent event) {
          sendMessage(CallEvent.GIFT_CATCH, event);
       }

        @Override
        public void handleRateSaved() {
            sendMessage(Message.obtain(null, CallEvent.RATE_SAVED));
        }
    }

    private final class BoundControllerCallback implements CallController.ControllerCallback {

       @Override
       public void onConnected() {
          if (callController != null) {
             // lastAudioState is null until the client has sent a CHANGE_AUDIO_CONTROL message.
             callController.updateAudioState(lastAudioState);
          }
       }

       @Override
       public void onOpponentConnectToRoom(int countConnected) {}

       @Override
       public void onOpponentLeftRoom(int countConnected) {

       }
    }

    final class DisconnectOldPusherCommand implements Runnable {

       @Override
       public void run() {
          // If freePusher() throws, the error is logged and the pending room is still registered.
          synchronized (ParlorPusherService.this) {
             try {
                Nullables.runSafe(pusherController, controller -> {

                   try {
                      controller.freePusher();
                   } catch (Exception e) {
                      Log.e(TAG, "freePusher error " + e);
                   }
                   // Set to null even when freePusher threw, so onPusherEnd can register the
                   // queued room with a fresh controller.
                   pusherController = null;
                   onPusherEnd();
                });
             } catch (Exception ignored) {
             }
          }
       }
    }

   /**
    * Runs on the HandlerThread's looper. answerMap maps Message.what to an action, and codes not
    * in the map are ignored because get returns null.
    */
   class EventHandler extends Handler {

      private final Map<Integer, Consumer<Message>> answerMap = new HashMap<>();

       public EventHandler(Looper looper) {
          super(looper);

          answerMap.put(CallEvent.READY, c -> onReady());
          answerMap.put(CallEvent.REGISTRATION, this::onRegistration);
          answerMap.put(CallEvent.DEREGISTRATION, c -> disconnect());
          answerMap.put(CallEvent.MUTE_MICRO, this::onMuteMicro);
          answerMap.put(CallEvent.CHANGE_AUDIO_CONTROL, this::onChangeAudioControl);
          answerMap.put(CallEvent.ACCEPTED, c -> onAccepted());
          answerMap.put(CallEvent.DECLINE, c ->onDecline());
          answerMap.put(CallEvent.FACE_CHANGE, this::onFaceChange);
          answerMap.put(CallEvent.NEXT, m -> sendNext());
          answerMap.put(CallEvent.GIFT_SEND, this::onGiftSend);
          answerMap.put(CallEvent.REPORT, c -> onReport());
          answerMap.put(CallEvent.RATE, this::onRate);
       }

       @Override
       public void handleMessage(Message msg) {
          super.handleMessage(msg);
          Log.i(TAG, "handleMessage: " + msg.what);
          Log.i(TAG, "tread main: " + (Looper.getMainLooper() == Looper.myLooper()));
          Nullables.runSafe(answerMap.get(msg.what), consumer -> consumer.accept(msg));
       }

        void onReady() {
           Log.i("check_waiting_play", "sendEmptyEvent: READY " + (pusherController != null) + ", " + (callController != null));

          Nullables.runSafe(pusherController, controller -> controller.sendEmptyEvent("ready"));
       }

       void onRegistration(Message msg) {
          // target must be set before the replies below, or sendAudioControl and the state update
          // would find no client to send to.
          target = msg.replyTo;
          registration((TwilioCallRoomModel) msg.obj);
          sendAudioControl();
          sendMessageUpdateCallState();
       }

       void onMuteMicro(Message msg) {
          Nullables.runSafe(client, client -> {
             // msg.obj must be a Boolean; the same value goes to the audio source and back to the
             // client. Nothing happens while client is null.
             final boolean isMuted = ((Boolean) msg.obj);
             client.setAudioSourceEnabled(isMuted);
             sendMessageUpdateCallState(isMuted);
             Log.i("check_waiting_play", "MUTE_MICRO " + isMuted);
          });
       }

       void onChangeAudioControl(Message msg) {
          final Object event = msg.obj;

          // Any other payload is ignored, and the state is stored only when a CallController
          // exists.
          if (event instanceof AudioState) {

             Nullables.runSafe(callController, controller -> {
                lastAudioState = (AudioState) event;
                controller.updateAudioState(lastAudioState);
             });
          }
       }

       void onAccepted() {
          Nullables.runSafe(pusherController, controller -> controller.sendEmptyEvent("accept"));
       }

       private void onDecline() {
          Log.i("end_connection", "DECLINE");
          // The local call is cleared before the decline is sent, as in sendNext.
          Nullables.runSafe(currentCall, Call::clear);
          Nullables.runSafe(pusherController, controller -> controller.sendEmptyEvent("decline"));

       }

       private void onFaceChange(final Message message) {
          final Object event = message.obj;

          if (event instanceof String) {
             Nullables.runSafe(pusherController, controller -> controller.sendChangeFaceEvent(((String) event)));
          }
       }

        private void onGiftSend(final Message msg) {
          // msg.obj must be a GiftModel, or the cast throws on the HandlerThread.
          Nullables.runSafe(pusherController, controller -> controller.sendGift((GiftModel) msg.obj));
          // bought that gift
       }

        private void onReport() {
            Nullables.runSafe(pusherController, controller -> controller.sendEmptyEvent("flag"));
        }
        private void onRate(final Message msg) {
            // msg.obj must be an Integer rating.
            Nullables.runSafe(pusherController, controller -> controller.sendRate((Integer) msg.obj));
        }
    }

   private void parseRelay(RelayEvent event) {
      Log.i(TAG_SEC, "relay = " +event.toString());
      // The payload is parsed twice: first into BaseEvent to read its type, then by WebRtcUtils
      // for the SDP or candidate. Types other than the three cases are ignored.
      switch (new Gson().fromJson(event.payloadString(), BaseEvent.class).type) {
          case "offer":
             String offerSdp = WebRtcUtils.getSdpDescription(event.payloadString());
             // A remote offer is set on the peer connection through webCallback; answering it is
             // left to the WebRTC side.
             disposables.add(webCallback.setRemoteOffer(offerSdp).subscribe(() -> {
                Log.i(TAG_SEC, "setRemoteOffer success.");
             }, throwable -> {
                Log.i(TAG_SEC, "setRemoteOffer error :" + throwable);
             }));

             break;

          case "answer":
             String answerSdp = WebRtcUtils.getSdpDescription(event.payloadString());
             disposables.add(this.webCallback.setRemoteAnswer(answerSdp).subscribe(() -> {
                Log.i(TAG_SEC, "setRemoteAnswer success. ");
             }, throwable -> {
                Log.i(TAG_SEC, "setRemoteAnswer error: " + throwable);
             }));
             break;
          case "candidate":
             // Each relayed ICE candidate is added as it arrives; errors are only logged.
             this.webCallback.addRemoteIceCandidate(WebRtcUtils.parseEventToIceCandidate(event.payloadString()))
                   .subscribe(() -> {
                   }, throwable -> {
                      Log.i(TAG_SEC, "addRemoteIceCandidate error: " + throwable);
                   });
             break;
       }
    }
   private void prepareIceServers() {
      final ParseQuery<IceServersParse> query = ParseQuery.getQuery("IceServers");
      try {
         // Users in "AE" get the servers whose country is "AE"; every other user gets the rows
         // with no country.
         final String country = currentUserManager.getUser().getCountry();
         if (Objects.equals(country, "AE")) {
            query.whereEqualTo("country", "AE");
         } else {
            query.whereEqualTo("country", null);
         }

         final List<IceServersParse> list = query.find();
         // The fetched list goes to the client before it is logged; on ParseException
         // setIceServers is not called.
         client.setIceServers(list);

         StringBuilder builder = new StringBuilder();
         builder.append("Got servers:").append("\n");
         IceServersParse model;
         for (int i =0; i < list.size(); i++) {
            model = list.get(i);
            builder.append("Url: ").append(model.getUrl()).append(", country: ").append(model.getCountry()).append("\n");
         }

         iceServersLog.onIceServersParseEvent(builder.toString());
      } catch (ParseException e) {
         Log.e(TAG, "could not fetch ice servers");
      }

   }

}
