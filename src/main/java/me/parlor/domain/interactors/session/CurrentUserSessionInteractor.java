/*
 * Thin layer over the user session manager that sets the current user's online flag and derives
 * Firebase database references under the user's node. Every reference method starts from the
 * manager's user reference Single and maps it to a child path. The result therefore resolves only
 * after that Single does, and any error from it passes straight through.
 */
package me.parlor.domain.interactors.session;

import com.google.firebase.database.DatabaseReference;

import io.reactivex.Completable;
import io.reactivex.Single;

import javax.inject.Inject;

import me.parlor.domain.components.firebase.user.IUserSessionManager;

public class CurrentUserSessionInteractor implements ICurrentUserSessionInteractor {

    private final IUserSessionManager userManager;

    @Inject
    CurrentUserSessionInteractor(IUserSessionManager userManager) {
        this.userManager = userManager;
    }

    @Override
    public Completable setUserOnline() {
        return userManager.setOnlineFlag(true);
    }

    @Override
    public Completable setUserOffline() {
        return userManager.setOnlineFlag(false);
    }

    @Override
    public Single<DatabaseReference> getUserRef() {
        return userManager.getUserRef();
    }

    @Override
    public Single<DatabaseReference> getUserPurchases() {
        // Yields the purchases child of the user node.
        return getUserRef().map(reference -> reference.child("purchases"));
    }

    @Override
    public Single<DatabaseReference> getUserUsualThreadsRef() {
        return userManager.getUserRef()
                .map(reference -> reference.child("threads"));
    }

    @Override
    public Single<DatabaseReference> getUserFanzoneThreadsRef() {
        return userManager.getUserRef()
                .map(reference -> reference.child("fanzone").child("threads"));
    }

    @Override
    public Single<DatabaseReference> getUserThreadRef(final String threadId, final boolean isFanZona) {
        // Picks the fanzone/threads branch when isFanZona is true and the threads branch
        // otherwise, then appends threadId; for example, id abc with true gives the user node's
        // fanzone/threads/abc.
        return (isFanZona ? getUserFanzoneThreadsRef() : getUserUsualThreadsRef())
                .map(reference -> reference.child(threadId));
    }
}
