/*
 * Factory for the Singleton-scoped IPurchaseManager. get() resolves the current session interactor
 * and passes it to the static SingletonPurchaseModule.providePurchaseService. This factory holds
 * no module instance, unlike the PurchaseModule factory, because the provision method is static.
 */
package me.parlor.di.module.manager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.parlor.domain.components.purchase.store.IPurchaseManager;
import me.parlor.domain.interactors.session.ICurrentUserSessionInteractor;

public final class SingletonPurchaseModule_ProvidePurchaseServiceFactory implements Factory<IPurchaseManager> {
  private final Provider<ICurrentUserSessionInteractor> currentUserSessionInteractorProvider;

  public SingletonPurchaseModule_ProvidePurchaseServiceFactory(
      Provider<ICurrentUserSessionInteractor> currentUserSessionInteractorProvider) {
    this.currentUserSessionInteractorProvider = currentUserSessionInteractorProvider;
  }

  @Override
  public IPurchaseManager get() {
    // The interactor provider is queried on every call, so the interactor is fetched again each
    // time a manager is built.
    return providePurchaseService(currentUserSessionInteractorProvider.get());
  }

  public static SingletonPurchaseModule_ProvidePurchaseServiceFactory create(
      Provider<ICurrentUserSessionInteractor> currentUserSessionInteractorProvider) {
    return new SingletonPurchaseModule_ProvidePurchaseServiceFactory(currentUserSessionInteractorProvider);
  }

  public static IPurchaseManager providePurchaseService(
      ICurrentUserSessionInteractor currentUserSessionInteractor) {
    // A null from the module method raises NullPointerException. Each call here creates a new
    // StoreManager, and nothing is cached in this class.
    return Preconditions.checkNotNullFromProvides(SingletonPurchaseModule.providePurchaseService(currentUserSessionInteractor));
  }
}
