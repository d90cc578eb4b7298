/*
 * Builds references to locations in the chat database from one injected root reference, and keeps
 * this device's push token on the signed-in Parse user. Most look-ups wrap the child path in a
 * Single, so the reference is built only on subscription and any exception reaches the subscriber
 * as an error. The token methods key each token by this installation's id, so every device of a
 * user keeps its own entry in the user's token map.
 */
package me.parlor.repositoriy.firebase;

import android.content.Context;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.messaging.FirebaseMessaging;
import com.parse.ParseInstallation;
import com.parse.ParseObject;

import java.util.Map;

import javax.inject.Inject;

import io.reactivex.Completable;
import io.reactivex.Single;
import me.parlor.domain.components.auth.FirebaseAuthManager;
import me.parlor.infrastructure.notifications.NotificationService;
import me.parlor.repositoriy.firebase.entity.bug.Bug;
import me.parlor.repositoriy.parse.CurrentParseDBUserManager;
import me.parlor.repositoriy.parse.IUsersManager;
import me.parlor.repositoriy.parse.ParseConfigManager;
import me.parlor.repositoriy.parse.tables.ParseUserWrapper;

/**
 * The chat database's locations below its root: users/{id} (with threads and fanzone/threads),
 * threads/{key}, thread-links/{lower id}/{higher id}, celebrity-following, celebrity-online,
 * direct-calls/{invite id}, gifts/{id}/donated and gifts/{id}/received, and bugs.
 */
public class FirebaseDatabaseManager implements IFirebaseDatabaseManager {
    /**
     * Every reference below is built from this one, and it is the only state kept between calls.
     */
    private final DatabaseReference root;

    @Inject
    public FirebaseDatabaseManager(Context context, DatabaseReference root, CurrentParseDBUserManager parseService,
                                   ParseConfigManager parseConfig, FirebaseAuthManager authManager,
                                   IUsersManager usersManager, NotificationService notificationService) {
        this.root = root;
    }

    @Override
    public void actualizeFCMToken() {
        // The token arrives asynchronously; if it cannot be fetched the listener never runs and
        // nothing is saved.
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> {
            ParseUserWrapper user = ParseUserWrapper.getCurrentUser();
            // A signed-out user has nowhere to keep the token, so it is dropped.
            if (user == null) return;
            Map<String, String> tokens = user.getFCMTokens();
            // Putting under the installation id replaces this device's earlier token and leaves
            // other devices' entries as they are.
            tokens.put(ParseInstallation.getCurrentInstallation().getInstallationId(), token);
            // Saved through another object of the user: Parse signs the user in again when a save of the signed-in
            // user's own object ends after a log-out, and the log-out's setUserOffline gets here while it runs.
            ParseUserWrapper copy = ParseObject.createWithoutData(ParseUserWrapper.class, user.getObjectId());
            copy.setFCMTokens(tokens);
            copy.saveInBackground();
        });
    }

    @Override
    public Completable deleteTokenFromDataBase() {
        // The blocking save runs on the subscriber's thread, and a failed save reaches the
        // subscriber as an error.
        return Completable.fromAction(() -> {
            ParseUserWrapper user = ParseUserWrapper.getCurrentUser();
            // With no signed-in user it completes without doing anything.
            if (user == null) return;
            Map<String, String> tokens = user.getFCMTokens();
            tokens.remove(ParseInstallation.getCurrentInstallation().getInstallationId());
            user.setFCMTokens(tokens);
            user.save();
        });
    }

    @Override
    public Single<DatabaseReference> getUserRefById(Long userId) {
        return Single.fromCallable(() -> root.child("users").child(String.valueOf(userId)));
    }

    @Override
    public Single<DatabaseReference> getThreadsRef() {
        return Single.fromCallable(() -> root.child("threads"));
    }

    @Override
    public Single<DatabaseReference> getThreadRefByKey(String threadKey) {
        return Single.fromCallable(() -> root.child("threads").child(threadKey));
    }

    @Override
    public Single<DatabaseReference> getUserThreadRef(Long userId, String threadKey, boolean isFanzone) {
        // Example: user 5 with key k gives users/5/threads/k, or users/5/fanzone/threads/k when
        // isFanzone is set.
        return getUserRefById(userId)
                .map(user -> (isFanzone ? user.child("fanzone") : user).child("threads").child(threadKey));
    }

    @Override
    public Single<DatabaseReference> getThreadsLinkRef(Long userId, long otherUserId) {
        // Ordering the two ids sends both users to one location: 42 and 7 give thread-links/7/42
        // from either side. A null userId fails the Single when it is unboxed.
        return Single.fromCallable(() -> root.child("thread-links")
                .child(String.valueOf(Math.min(userId, otherUserId)))
                .child(String.valueOf(Math.max(userId, otherUserId))));
    }

    @Override
    public Single<DatabaseReference> getCelebrityFollowingRef() {
        return Single.fromCallable(() -> root.child("celebrity-following"));
    }

    @Override
    public Single<DatabaseReference> getCelebrityOnlineRef() {
        return Single.fromCallable(() -> root.child("celebrity-online"));
    }

    @Override
    public DatabaseReference getDirectCallRef(String inviteId) {
        // Unlike the other look-ups, this reference is built at once on the calling thread.
        return root.child("direct-calls").child(inviteId);
    }

    @Override
    public Single<DatabaseReference> getGiftDonatedHistory(long userId) {
        return Single.fromCallable(() -> root.child("gifts").child(String.valueOf(userId)).child("donated"));
    }

    @Override
    public Single<DatabaseReference> getGiftReceivedHistory(long userId) {
        return Single.fromCallable(() -> root.child("gifts").child(String.valueOf(userId)).child("received"));
    }

    @Override
    public Single<DatabaseReference> getBagThreadRef(Bug bug) {
        // push() makes a new child under bugs with a key made on the client, so each call gives a
        // new location.
        return Single.fromCallable(() -> root.child("bugs").push());
    }
}
