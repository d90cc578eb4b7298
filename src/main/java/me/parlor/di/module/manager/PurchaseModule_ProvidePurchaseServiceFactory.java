/*
 * Factory that produces IPurchaseManager from a PurchaseModule instance. get() takes the current
 * session interactor from its provider and calls the module's instance method through the static
 * providePurchaseService. PurchaseModule is a concrete class whose provides method is not static,
 * so the module object itself must be passed in and held by the factory.
 */
package me.parlor.di.module.manager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.parlor.domain.components.purchase.store.IPurchaseManager;
import me.parlor.domain.interactors.session.ICurrentUserSessionInteractor;

public final class PurchaseModule_ProvidePurchaseServiceFactory implements Factory<IPurchaseManager> {
  private final PurchaseModule module;

  private final Provider<ICurrentUserSessionInteractor> currentUserSessionInteractorProvider;

  public PurchaseModule_ProvidePurchaseServiceFactory(PurchaseModule module,
      Provider<ICurrentUserSessionInteractor> currentUserSessionInteractorProvider) {
    this.module = module;
    this.currentUserSessionInteractorProvider = currentUserSessionInteractorProvider;
  }

  @Override
  public IPurchaseManager get() {
    return providePurchaseService(module, currentUserSessionInteractorProvider.get());
  }

  public static PurchaseModule_ProvidePurchaseServiceFactory create(PurchaseModule module,
      Provider<ICurrentUserSessionInteractor> currentUserSessionInteractorProvider) {
    return new PurchaseModule_ProvidePurchaseServiceFactory(module, currentUserSessionInteractorProvider);
  }

  public static IPurchaseManager providePurchaseService(PurchaseModule instance,
      ICurrentUserSessionInteractor userSessionInteractor) {
    // Throws NullPointerException if the module returns null. Nothing is cached here, so each call
    // builds a new StoreManager.
    return Preconditions.checkNotNullFromProvides(instance.providePurchaseService(userSessionInteractor));
  }
}
