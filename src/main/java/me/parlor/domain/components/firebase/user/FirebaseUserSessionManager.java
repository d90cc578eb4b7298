/*
 * Resolves the signed-in user's Firebase database reference once per instance and hands it out as
 * a Single. If the user's record is missing, it is created through the user interactor. A string
 * state gates the lookup. The first call moves it from NOT_CREATED to START_CREATING and runs the
 * lookup. Calls made during that time poll until the state changes, and calls after CREATED get
 * the cached reference. An error moves the state back to NOT_CREATED. setOnlineFlag builds on
 * getUserRef to write presence fields.
 */
package me.parlor.domain.components.firebase.user;

import android.util.Log;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ServerValue;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.parlor.domain.interactors.user.IUserInteractor;
import me.parlor.repositoriy.firebase.IFirebaseDatabaseManager;
import me.parlor.util.firebase.RxFirebase;

public class FirebaseUserSessionManager implements IUserSessionManager {

    /**
     * Source-retention marker naming the only values the state field takes; it has no runtime
     * effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface UserSessionState {
        String NOT_CREATED = "NOT_CREATED";
        String START_CREATING = "START_CREATING";
        String CREATED = "CREATED";
    }

    private final IUserInteractor userInteractor;
    private final IFirebaseDatabaseManager firebaseDatabase;
    /**
     * Null until a lookup succeeds; the waiting path reads it after the state leaves
     * START_CREATING.
     */
    private DatabaseReference userRef;
    @UserSessionState
    private String state;

    @Inject
    public FirebaseUserSessionManager(IFirebaseDatabaseManager firebaseDatabase, IUserInteractor userInteractor) {
        this.userInteractor = userInteractor;
        this.firebaseDatabase = firebaseDatabase;
        this.state = UserSessionState.NOT_CREATED;
        Log.d("newAuth", "FirebaseUserSessionManager create");
    }

    @Override
    public Completable setOnlineFlag(boolean flag) {
        return getUserRef()
            .doOnSuccess(userRef -> {
                // Both writes are fire-and-forget, so the Completable finishes once the reference
                // is obtained, not when Firebase confirms the values.
                userRef.child("online").setValue(flag);
                userRef.child("last-online").setValue(ServerValue.TIMESTAMP);
            }).toCompletable();
    }

    @Override
    public Single<DatabaseReference> getUserRef() {
        return validateSessionState();
    }

    private Single<DatabaseReference> validateSessionState() {
        switch (state) {
            case UserSessionState.CREATED:
                // fromCallable reads the cached field at subscription time, not when getUserRef is
                // called.
                return Single.fromCallable(() -> userRef);

            case UserSessionState.START_CREATING:
                // interval(0, …) samples at once and then every 50 ms. takeUntil stops on the
                // first sample other than START_CREATING and still passes it on. filter drops the
                // waiting samples, and ignoreElements turns the end into completion. If the
                // earlier lookup failed, the state becomes NOT_CREATED and userRef stays null, so
                // the caller gets the IllegalStateException.
                Log.i("newAuth", UserSessionState.START_CREATING);
                // Poll the state until the session creation in progress has finished
                return Observable
                    .interval(0, 50, TimeUnit.MILLISECONDS)
                    .map(tick -> state)
                    .distinctUntilChanged()
                    .takeUntil(state -> !state.equals(UserSessionState.START_CREATING))
                    .filter(state -> !state.equals(UserSessionState.START_CREATING))
                    .ignoreElements()
                    .doOnComplete(firebaseDatabase::actualizeFCMToken)
                    .andThen(Single.defer(() -> userRef != null
                        ? Single.just(userRef)
                        : Single.<DatabaseReference>error(new IllegalStateException("User session was not created"))));

            case UserSessionState.NOT_CREATED:
                Log.i("newAuth", UserSessionState.NOT_CREATED);
                // The state changes when getUserRef is called, before the returned Single is
                // subscribed; the database work runs only on subscription.
                state = UserSessionState.START_CREATING;
                return userInteractor
                    .getCurrentUserId()
                    .flatMap(firebaseDatabase::getUserRefById)
                    .flatMap(userRef -> RxFirebase.singleValueEvent(userRef)
                        .flatMap(userSnap -> {
                            boolean isExistUser = userSnap.exists();
                            // A missing snapshot means no record exists yet. onCreateUser must
                            // complete before the reference is emitted.
                            if (!isExistUser) {
                                return userInteractor.onCreateUser(userRef).toSingle(() -> userRef);
                            } else {
                                return Single.fromCallable(() -> userRef);
                            }
                        })).doOnSuccess(userRef -> {
                        // userRef is assigned before state becomes CREATED, so a poller that sees
                        // CREATED never reads a null reference. Any error in the chain sets the
                        // state back to NOT_CREATED, so a later call retries.
                        firebaseDatabase.actualizeFCMToken();
                        this.userRef = userRef;
                        this.state = UserSessionState.CREATED;
                    }).doOnError(throwable -> this.state = UserSessionState.NOT_CREATED);

            default:
                // Thrown synchronously by getUserRef itself, not delivered through the Single.
                throw new RuntimeException("Can't support this session state " + state);
        }
    }
}
