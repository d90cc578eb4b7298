package me.parlor.di.module.interactor;

import dagger.Binds;

import me.parlor.di.scope.FirebaseScope;
import me.parlor.domain.interactors.batch.BatchInteractor;
import me.parlor.domain.interactors.batch.IBatchInteractor;

@dagger.Module
public abstract class BatchInteractorModule {

    /**
     * Binds the interface to BatchInteractor, one instance shared per FirebaseScope component.
     */
    @Binds
    @FirebaseScope
    public abstract IBatchInteractor bindIBatchInteractor(BatchInteractor interactor);
}
