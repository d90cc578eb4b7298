/*
 * Contract for marking the current user online or offline and for resolving database references to
 * the user node, the user's purchases and the user's thread lists.
 */
package me.parlor.domain.interactors.session;

import com.google.firebase.database.DatabaseReference;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface ICurrentUserSessionInteractor {
    Completable setUserOnline();

    Completable setUserOffline();

    Single<DatabaseReference> getUserRef();

    Single<DatabaseReference> getUserPurchases();

    Single<DatabaseReference> getUserUsualThreadsRef();

    Single<DatabaseReference> getUserFanzoneThreadsRef();

    Single<DatabaseReference> getUserThreadRef(String threadId, boolean isFanZona);
}
