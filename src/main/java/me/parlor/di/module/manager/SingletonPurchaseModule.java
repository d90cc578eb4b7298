/*
 * Wires the purchase manager at Singleton scope together with the session bindings it depends on.
 * ICurrentUserSessionInteractor maps to CurrentUserSessionInteractor, and IUserSessionManager maps
 * to FirebaseUserSessionManager. providePurchaseService then builds a StoreManager from that
 * interactor and a fixed public key string.
 */
package me.parlor.di.module.manager;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import me.parlor.domain.components.firebase.user.FirebaseUserSessionManager;
import me.parlor.domain.components.firebase.user.IUserSessionManager;
import me.parlor.domain.components.purchase.store.IPurchaseManager;
import me.parlor.domain.components.purchase.store.StoreManager;
import me.parlor.domain.interactors.session.CurrentUserSessionInteractor;
import me.parlor.domain.interactors.session.ICurrentUserSessionInteractor;

@Module
public abstract class SingletonPurchaseModule {

    /**
     * These Binds carry no scope annotation of their own, so each instance is shared only as far
     * as the implementation class's own binding allows.
     */
    @Binds
    public abstract ICurrentUserSessionInteractor currentUserSessionInteractor(CurrentUserSessionInteractor currentUserSessionInteractor);

    @Binds
    public abstract IUserSessionManager userSessionManager(FirebaseUserSessionManager userSessionInteractor);

    /**
     * Static, so Dagger can call it without an instance of this abstract module.
     */
    @Provides
    @Singleton
    public static IPurchaseManager providePurchaseService(ICurrentUserSessionInteractor currentUserSessionInteractor){
        String publicKey = "YOUR_BILLING_PUBLIC_KEY";
        return new StoreManager(currentUserSessionInteractor, publicKey);
    }
}
