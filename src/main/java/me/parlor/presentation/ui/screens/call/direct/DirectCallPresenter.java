/*
 * Runs one direct call between a creator and a companion. The shared state is a Firebase node
 * keyed by the invite id: each side writes its own status field there, and one value listener
 * reads the whole entity back and decides which screen the view shows. Audio travels over a
 * WebRtcClient fed by a SignalingStream. CallController handles connection sounds and audio
 * routing. The expected order is setCallModel, then attachView (sets myId and the controller),
 * then init, with onDestroy tearing everything down.
 */
package me.parlor.presentation.ui.screens.call.direct;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.jenshen.compat.base.presenter.MvpRxPresenter;
import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import me.parlor.app.ParlorApp;
import me.parlor.domain.components.firebase.fcm.DirectCallModel;
import me.parlor.domain.components.history.ICallHistoryService;
import me.parlor.domain.components.twilio.AudioState;
import me.parlor.domain.components.twilio.CallController;
import me.parlor.domain.components.user.current.ICurrentUserManager;
import me.parlor.domain.components.webrtc.WebRtcClient;
import me.parlor.repositoriy.firebase.IFirebaseDatabaseManager;
import me.parlor.repositoriy.firebase.entity.call.FirebaseCallEntity;
import me.parlor.repositoriy.local.CallStorage;
import me.parlor.repositoriy.parse.ParseConfig;
import me.parlor.repositoriy.parse.ParseUserController;
import me.parlor.repositoriy.parse.tables.IceServersParse;
import me.parlor.repositoriy.parse.tables.ParseUserWrapper;

import org.bradarex.apprtc.client.CallStatusUpdateInterface;
import org.bradarex.apprtc.client.SignalingStream;

public class DirectCallPresenter extends MvpRxPresenter<DirectCallView> implements FirebaseCallEntity.DirectCallStatuses, CallStatusUpdateInterface {
    /**
     * Field initializers run before this body, so the listener and controller callback already
     * exist when injectStream runs.
     */
    public static final String TAG = "TwilioPresenter";

    @Inject
    DirectCallPresenter(ICallHistoryService callHistoryService,
                        IFirebaseDatabaseManager databaseManager,
                        ParseConfig parseConfig,
                        CallStorage storage,
                        ICurrentUserManager currentUserManager) {
        this.callHistoryService = callHistoryService;
        this.databaseManager = databaseManager;
        this.parseConfig = parseConfig;
        this.storage = storage;
        this.currentUserManager = currentUserManager;
        injectStream();
    }

    private final ValueEventListener directCallModelListener = new BoundValueEventListener();
    private final CallController.ControllerCallback controllerCallback = new BoundControllerCallback();
    private final ICallHistoryService callHistoryService;
    private final IFirebaseDatabaseManager databaseManager;
    private final ParseConfig parseConfig;
    private final CallStorage storage;
    private final ICurrentUserManager currentUserManager;

    /**
     * Makes sure finishCall disconnects the WebRTC client at most once, even if both the local
     * hang-up and the end-of-call callback reach it.
     */
    private AtomicBoolean isFinishCall = new AtomicBoolean(false);

    private DatabaseReference databaseReference;
    private FirebaseCallEntity model;

    private String myId;
    /**
     * Recomputed on every snapshot by comparing myId with the entity's creator id; it chooses
     * which status field this side reads and writes.
     */
    private boolean isICreator;

    private DirectCallModel callModel;

    private WebRtcClient webRtcClient;
    private SignalingStream signalingStream;
    private CallController callController;

    @Override
    public void attachView(DirectCallView view) {
        super.attachView(view);
        Log.i(TAG, "call presenter attached");
        ifViewAttached(attachedView -> {
            // Needs a logged-in Parse user, and must run before any snapshot arrives, because
            // isICreator compares against myId.
            myId = ParseUser.getCurrentUser().getObjectId();
            callController = new CallController(attachedView.getContext());
            callController.setTwilioControllerCallback(controllerCallback);
        });
    }

    public void init() {
        Log.i("event_pusher", "init presenter funk ");
        Log.i("ParlorPusher_call", "init presenter funk 1");

        if (callModel == null) {
            return;
        }

        // An uninitialised model means this side starts the call; otherwise it joins the invite it
        // was given.
        if (callModel.isNotInited()) {
            createNewCall();
        } else {
            initFirebaseCall();
        }

        Log.i("ParlorPusher_call", "init presenter funk 2");
        // Records the call in history on both paths; the subscription has no handlers, so its
        // result and errors are ignored.
        callHistoryService.addDirectCall(callModel)
                .subscribe();
    }

    private void createNewCall() {
        if (callModel == null) {
            return;
        }

        // A null target reaches sendInvite as is, but the signaling stream is given an empty
        // string instead.
        String target_objectId = callModel.getTarget_objectId();
        // Blocks on the cloud function until the server answers with the new invite id.
        String inviteId = sendInvite(target_objectId);
        // The invite's node holds the call entity, where the callee listens and answers.
        databaseReference = databaseManager.getDirectCallRef(inviteId);

        callModel.setInviteId(inviteId);
        // Writes the initial entity before adding the listener, so the first snapshot already
        // holds this call's data.
        databaseReference.setValue(FirebaseCallEntity.createNewCall(callModel));

        ifViewAttached(view -> {
            Log.i(TAG, "getView() != null id " + callModel.getInvite_id());
        });
        databaseReference.addValueEventListener(directCallModelListener);
        // The creator's object id is the signaling channel, and this side is the initiator.
        initWebRtcCall(callModel.getCreator_objectId(), target_objectId == null ? "" : target_objectId, true);
        Log.i(TAG, " createNewCall() " + callModel.getCreator_objectId());
    }

    private String sendInvite(String userId) {
        try {
            Map<String, Object> params = new HashMap<String, Object>() {{
                put("toObjectId", userId);
            }};

            Map<String, Object> directCall = ParseCloud.callFunction("directCall", params);

            return (String) directCall.get("inviteId");
        } catch (ParseException e) {
            Log.e(TAG, "sendInvite: ", e);
            // On failure the user sees the Parse message and the caller gets an empty invite id.
            Toast.makeText(getView().getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            return "";
        }
    }

    /**
     * Joins an existing call by listening to the invite's node. Nothing is written here; the
     * snapshots drive the UI.
     */
    private void initFirebaseCall() {
        Log.i(TAG, "initFirebaseCall()");
        if (callModel == null) {
            return;
        }
        databaseReference = databaseManager.getDirectCallRef(callModel.getInvite_id());
        databaseReference.addValueEventListener(directCallModelListener);
    }

    void acceptCall() {
        if (databaseReference == null) {
            initFirebaseCall();
        }
        HashMap<String, Object> result = new HashMap<>();
        result.put("companionStatus", "accepted");

        // Uses the entity from the last snapshot, so at least one snapshot must have arrived
        // before the user can accept.
        String companionObjectId = model.getCompanionObjectId();
        // Joins the same channel the creator opened (the creator's id) as the non-initiator.
        initWebRtcCall(model.creatorObjectId, companionObjectId == null ? "" : companionObjectId, false);
        Log.i(TAG, " id check " + model.creatorObjectId);
        databaseReference.updateChildren(result);
        // Marks the previously connected call, if one is stored, as offline.
        deletePrevCallIfExist();
    }

    void declineCall() {
        if (databaseReference == null) {
            initFirebaseCall();
        }
        HashMap<String, Object> result = new HashMap<>();
        // Once written, the listener sees this status as the local side declining and finishes the
        // call.
        result.put("companionStatus", "decline");
        databaseReference.updateChildren(result);
        Log.i(TAG, "decline " + databaseReference.toString());
        databaseReference.onDisconnect();
    }

    void finishCall() {
        if (callModel == null) {
            return;
        }
        if (databaseReference == null) {
            initFirebaseCall();
        }
        HashMap<String, Object> result = new HashMap<>();
        // Each side only changes its own status field; the other side's listener reacts to the
        // change.
        result.put(isICreator ? "creatorStatus" : "companionStatus", "offline");
        // Disconnects only when both sides had accepted and this is the first finish; the
        // signaling stream is released either way.
        if (webRtcClient != null && isActiveCall() && isFinishCall.compareAndSet(false, true)) {
            webRtcClient.disconnect();
        }
        if (signalingStream != null) {
            signalingStream.unsubscribe();
        }
        databaseReference.updateChildren(result);
    }

    boolean isActiveCall() {
        return model != null && model.isBothActepted();
    }

    /**
     * Checks run in priority order. The other side being gone or empty ends the call with false.
     * This side being gone ends it with true. A creator whose companion is pending sees the
     * waiting page. A pending local side sees the incoming page. For example, a creator whose
     * companionStatus is "decline" takes the first branch.
     */
    private void updateUiByCallStats(final String myStatus, final String companionStatus) {
        if (TextUtils.isEmpty(companionStatus)
                || TextUtils.equals(companionStatus, "decline")
                || TextUtils.equals(companionStatus, "offline")) {
            clearFirebase();
            ifViewAttached(view -> view.onCallFinish(false));
        } else if (TextUtils.equals(myStatus, "decline")
                || TextUtils.equals(myStatus, "offline")) {
            clearFirebase();
            ifViewAttached(view -> view.onCallFinish(true));
        } else if (isICreator && TextUtils.equals(companionStatus, "pending")) {
            ifViewAttached(view -> view.showWatingPage(callModel));
        } else if (TextUtils.equals(myStatus, "pending")) {
            ifViewAttached(view -> view.showIncomingCallPage(callModel));
        }
    }

    private void clearFirebase() {
        if (databaseReference == null) {
            return;
        }
        // The listener is removed before the node is deleted, so the deletion's null snapshot does
        // not trigger onCallFinish a second time.
        databaseReference.removeEventListener(directCallModelListener);
        if (callModel != null) {
            directCallFirebaseRemove(callModel.getInvite_id());
        }
    }

    private void directCallFirebaseRemove(String inviteId) {
        if (TextUtils.isEmpty(inviteId)) {
            return;
        }
        removeDirectCall(inviteId);
    }

    private void removeDirectCall(final String inviteId) {
        DatabaseReference ref = databaseManager.getDirectCallRef(inviteId);
        ref.removeValue();
        ref.onDisconnect();
    }

    /**
     * Releases media, signaling and the listener. Clearing callModel makes later init, finishCall
     * and processStartCallState return early. storage.unset drops the stored invite id.
     */
    public synchronized void onDestroy() {
        Log.i(TAG, "destroy");
        Log.i("event_pusher", "onDestroy ");
        if (webRtcClient != null) {
            webRtcClient.disconnect();
        }
        if (signalingStream != null) {
            signalingStream.unsubscribe();
        }
        if (databaseReference != null) {
            databaseReference.removeEventListener(directCallModelListener);
        }

        callModel = null;
        storage.unset();
    }

    @Override
    protected void finalize() throws Throwable {
        onDestroy();
        super.finalize();
    }

    public synchronized void setCallModel(DirectCallModel callModel) {
        this.callModel = callModel;
    }

    /**
     * Reads the invite id saved in onConnected and sets this side's status on that node to
     * offline; a null or empty id does nothing.
     */
    public void deletePrevCallIfExist() {
        try {
            String inviteId = storage.get();
            if (inviteId == null ||inviteId.equals("")) {
                return;
            }
            final DatabaseReference ref = databaseManager.getDirectCallRef(inviteId);
            HashMap<String, Object> result = new HashMap<>();
            // The field name comes from the current call's isICreator, not from the role this side
            // had in the stored call.
            result.put(isICreator ? "creatorStatus" : "companionStatus", "offline");
            ref.updateChildren(result);
        } catch (Exception e) {

        }
    }

    public synchronized void onStart() {
        Log.i(TAG, "start");
    }

    private final class BoundValueEventListener implements ValueEventListener {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            // A null value means the node was deleted, which is treated as the local side
            // finishing.
            model = dataSnapshot.getValue(FirebaseCallEntity.class);
            Log.i(TAG, "onDataChange: " + model);
            if (model == null) {
                ifViewAttached(view -> view.onCallFinish(true));
            } else {
                isICreator = TextUtils.equals(myId, model.getCreatorObjectId());
                // Both accepted starts the connected screen; otherwise the two statuses decide
                // between waiting, incoming or finished.
                if (model.isBothActepted() &&callModel != null) {
                    processStartCallState();
                } else {
                    updateCallState();
                }
            }
        }

        @Override
        public void onCancelled(DatabaseError firebaseError) {
            Log.e(TAG, "onCancelled: ", firebaseError.toException());
        }
    }

    /**
     * Called from the WebRtcClient, which gets this presenter as its CallStatusUpdateInterface,
     * when media time starts.
     */
    @Override
    public void onStartCallTime() {
        processStartCallState();
        ifViewAttached(DirectCallView::startTimer);
    }

    @Override
    public void onEndCallTime(boolean isClosed) {
        // The timer is stopped only for a closed call, but this side's status is always set to
        // offline.
        if (isClosed) {
            ifViewAttached(DirectCallView::stopTimer);
        }
        finishCall();
    }

    private final class BoundControllerCallback implements CallController.ControllerCallback {
        @Override
        public void onConnected() {
            ifViewAttached(view -> view.setupAudioState(callController.getAudioState()));
            callController.playConnection();
            Log.i(TAG, "onConnected ");
            // Saves this invite id so the next accepted call can set its status to offline through
            // deletePrevCallIfExist.
            storage.set(model.getInviteId());
        }

        @Override
        public void onOpponentLeftRoom(int size) {
            Log.i(TAG, "onOpponentLeftRoom ");
        }

        @Override
        public void onOpponentConnectToRoom(int size) {
            Log.i(TAG, "onOpponentConnectToRoom " + model.getInviteId());
        }
    }

    private void initWebRtcCall(String channelId, String targetId, boolean isInitiator) {
        Log.i(TAG, "initWebRtcCall " + isInitiator);
        // Each call replaces the stream and client fields, so a second call drops the earlier
        // references without disconnecting them.
        signalingStream = new SignalingStream("SIGNALING_APP_KEY_PLACEHOLDER", channelId, targetId, isInitiator);

        webRtcClient = new WebRtcClient(signalingStream, getView().getContext(), callHistoryService, this);
        // ICE servers are fetched synchronously before initialize and start; if the query fails,
        // the client starts without them being set.
        prepareIceServers(webRtcClient);

        webRtcClient.initialize();
        webRtcClient.start();
    }

    private void injectStream() {
        ParlorApp.get().getAppComponent().plusApp()
                .inject(this);
    }

    public void setEnableSpeekVoice(boolean enableVoice) {
        // Needs a client from createNewCall or acceptCall; before that webRtcClient is null.
        webRtcClient.setAudioSourceEnabled(enableVoice);
    }

    public void updateAudioState(AudioState currentAudioStatee) {
        if (callController != null) {
            callController.updateAudioState(currentAudioStatee);
        }
    }

    private void prepareIceServers(WebRtcClient webRtcClient) {
        ParseQuery<IceServersParse> query = ParseQuery.getQuery("IceServers");
        try {
            // Users whose country is "AE" get the rows tagged "AE"; everyone else gets the rows
            // with no country.
            if (Objects.equals(currentUserManager.getUser().getCountry(), "AE")) {
                query.whereEqualTo("country", "AE");
            } else { query.whereEqualTo("country", null); }
            List<IceServersParse> config = query.find();
            webRtcClient.setIceServers(config);
        } catch (ParseException e) {
            Log.e(TAG, "could not fetch ice servers");
        }
    }

    private void processStartCallState() {
        if (callModel == null) {
            return;
        }
        Log.i(TAG, "get invite id " + callModel.getInvite_id());

        ifViewAttached(view -> {
            try {
                // Picks the other party: the creator looks up the target, and the companion looks
                // up the creator.
                ParseUserWrapper companionParseUser = ParseUserController.getParseUser(isICreator
                        ? callModel.getTarget_objectId() : callModel.getCreator_objectId());
                // The view callback runs once the fetch completes, whatever the error result, and
                // receives the wrapper object itself.
                companionParseUser.fetchIfNeededInBackground((parseObject, error)
                        -> view.onBothAcepted(companionParseUser));
                Log.i(TAG, "Connect to room " + callModel.getInvite_id());
            } catch (ParseException e) {
                // no need
            }
        });
    }

    private void updateCallState() {
        if (model == null) {
            return;
        }

        // Swaps the fields by role. For a creator, myStatus is creatorStatus and companionStatus
        // is companionStatus; for the companion it is the reverse.
        String myStatus = isICreator ? model.getCreatorStatus() : model.getCompanionStatus();
        String companionStatus = isICreator ? model.getCompanionStatus() : model.getCreatorStatus();
        updateUiByCallStats(myStatus, companionStatus);
    }

    @Override
    public void onIceConnectionFailed() {
    }
}
