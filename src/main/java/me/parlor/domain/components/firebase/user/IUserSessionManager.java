/*
 * Contract for getting the user's database reference and for setting their online presence.
 */
package me.parlor.domain.components.firebase.user;

import com.google.firebase.database.DatabaseReference;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface IUserSessionManager {

    Completable setOnlineFlag(boolean flag);

    Single<DatabaseReference> getUserRef();
}
