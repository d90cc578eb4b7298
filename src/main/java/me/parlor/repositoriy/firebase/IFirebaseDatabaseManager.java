package me.parlor.repositoriy.firebase;

import com.google.firebase.database.DatabaseReference;

import io.reactivex.Completable;
import io.reactivex.Single;
import me.parlor.repositoriy.firebase.entity.bug.Bug;

/**
 * The locations of the chat database: users, threads and the links between users, celebrity
 * followers and who is live, direct calls, gift history and bug reports.
 */
public interface IFirebaseDatabaseManager {

    /** Stores this device's push token with the signed-in user. */
    void actualizeFCMToken();

    /** Drops this device's push token from the signed-in user, so that no push follows a log-out. */
    Completable deleteTokenFromDataBase();

    Single<DatabaseReference> getUserRefById(Long userId);

    Single<DatabaseReference> getThreadsRef();

    Single<DatabaseReference> getThreadRefByKey(String threadKey);

    /** The thread of the user's list (or fan zone list) that points at the thread with this key. */
    Single<DatabaseReference> getUserThreadRef(Long userId, String threadKey, boolean isFanzone);

    /** The key of the thread between two users, the same from either side. */
    Single<DatabaseReference> getThreadsLinkRef(Long userId, long otherUserId);

    Single<DatabaseReference> getCelebrityFollowingRef();

    Single<DatabaseReference> getCelebrityOnlineRef();

    DatabaseReference getDirectCallRef(String inviteId);

    Single<DatabaseReference> getGiftDonatedHistory(long userId);

    Single<DatabaseReference> getGiftReceivedHistory(long userId);

    /** A new place for the bug report. */
    Single<DatabaseReference> getBagThreadRef(Bug bug);
}
