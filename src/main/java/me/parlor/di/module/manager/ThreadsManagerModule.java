/*
 * Builds the IThreadsManager for the FirebaseScope component. It passes five collaborators to
 * ThreadsManager: the Firebase database manager, the current user session interactor, and the
 * user, relation and store interactors.
 */
package me.parlor.di.module.manager;

import dagger.Module;
import dagger.Provides;

import me.parlor.di.scope.FirebaseScope;
import me.parlor.domain.components.firebase.threads.IThreadsManager;
import me.parlor.domain.components.firebase.threads.ThreadsManager;
import me.parlor.domain.interactors.relation.IRelationInteractor;
import me.parlor.domain.interactors.session.ICurrentUserSessionInteractor;
import me.parlor.domain.interactors.store.IStoreInteractor;
import me.parlor.domain.interactors.user.IUserInteractor;
import me.parlor.repositoriy.firebase.IFirebaseDatabaseManager;

@Module
public class ThreadsManagerModule {

    /**
     * The argument order must match the ThreadsManager constructor: database manager, session,
     * user, relation, store. Swapping two parameters of the same interface type would still
     * compile.
     */
    @Provides
    @FirebaseScope
    IThreadsManager bindIUserInteractor(IFirebaseDatabaseManager firebaseDatabaseManager, ICurrentUserSessionInteractor userSessionInteractor,
                                        IUserInteractor userInfoInteractor, IRelationInteractor relationInteractor, IStoreInteractor storeInteractor) {
        return new ThreadsManager(firebaseDatabaseManager,  userSessionInteractor, userInfoInteractor, relationInteractor, storeInteractor);
    }
}
