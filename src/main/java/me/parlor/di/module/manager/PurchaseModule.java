/*
 * Supplies the store purchase manager for the FirebaseScope component by building a StoreManager
 * from the current user session interactor and a fixed public key string.
 */
package me.parlor.di.module.manager;

import dagger.Module;
import dagger.Provides;

import me.parlor.di.scope.FirebaseScope;
import me.parlor.domain.components.purchase.store.IPurchaseManager;
import me.parlor.domain.components.purchase.store.StoreManager;
import me.parlor.domain.interactors.session.ICurrentUserSessionInteractor;

@Module
public class PurchaseModule {

    @Provides
    @FirebaseScope
    IPurchaseManager providePurchaseService(ICurrentUserSessionInteractor userSessionInteractor){
        // The key is a literal here and also in SingletonPurchaseModule, so both places need
        // editing to change it.
        String publicKey = "YOUR_BILLING_PUBLIC_KEY";
        return new StoreManager(userSessionInteractor, publicKey);
    }
}
