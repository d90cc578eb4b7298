/*
 * Resolves IStoreInteractor to PurchaseInteractor and pulls in PurchaseModule. Any component that
 * installs this module also gets that module's bindings alongside the store interactor.
 */
package me.parlor.di.module.interactor;

import dagger.Binds;
import dagger.Module;

import me.parlor.di.module.manager.PurchaseModule;
import me.parlor.domain.interactors.store.IStoreInteractor;
import me.parlor.domain.interactors.store.PurchaseInteractor;

@Module(includes = PurchaseModule.class)
public abstract class StoreInteractorModule {
    @Binds
    public abstract IStoreInteractor bindPurchaseInteractor(PurchaseInteractor purchaseInteractor);
}
