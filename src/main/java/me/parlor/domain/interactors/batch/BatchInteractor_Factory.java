/*
 * Builds BatchInteractor instances for Dagger from three providers of its constructor
 * dependencies. get() pulls a value from each provider and constructs a new BatchInteractor on
 * every call, so instances it returns never share their cached recipient fields. create wraps the
 * providers in a factory, and newInstance performs the bare construction.
 */
package me.parlor.domain.interactors.batch;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.domain.components.firebase.threads.IThreadsManager;
import me.parlor.domain.interactors.user.IUserInteractor;

public final class BatchInteractor_Factory implements Factory<BatchInteractor> {
    private final Provider<Context> contextProvider;

    private final Provider<IUserInteractor> userInfoInteractorProvider;

    private final Provider<IThreadsManager> threadsManagerProvider;

    public BatchInteractor_Factory(Provider<Context> contextProvider,
            Provider<IUserInteractor> userInfoInteractorProvider,
            Provider<IThreadsManager> threadsManagerProvider) {
        this.contextProvider = contextProvider;
        this.userInfoInteractorProvider = userInfoInteractorProvider;
        this.threadsManagerProvider = threadsManagerProvider;
    }

    @Override
    public BatchInteractor get() {
        return newInstance(contextProvider.get(), userInfoInteractorProvider.get(), threadsManagerProvider.get());
    }

    public static BatchInteractor_Factory create(Provider<Context> contextProvider,
            Provider<IUserInteractor> userInfoInteractorProvider,
            Provider<IThreadsManager> threadsManagerProvider) {
        return new BatchInteractor_Factory(contextProvider, userInfoInteractorProvider, threadsManagerProvider);
    }

    /**
     * Direct constructor call, usable when the three dependencies are already at hand without
     * providers.
     */
    public static BatchInteractor newInstance(Context context, IUserInteractor userInfoInteractor,
            IThreadsManager threadsManager) {
        return new BatchInteractor(context, userInfoInteractor, threadsManager);
    }
}
