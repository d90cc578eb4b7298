/*
 * Dagger factory for PurchaseInteractor. It holds a purchase manager provider, draws a manager
 * from it on every get(), and hands it to newInstance, the only place here that calls the
 * package-private constructor. create wraps a provider in a new factory.
 */
package me.parlor.domain.interactors.store;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.domain.components.purchase.store.IPurchaseManager;

public final class PurchaseInteractor_Factory implements Factory<PurchaseInteractor> {
  private final Provider<IPurchaseManager> purchaseManagerProvider;

  public PurchaseInteractor_Factory(Provider<IPurchaseManager> purchaseManagerProvider) {
    this.purchaseManagerProvider = purchaseManagerProvider;
  }

  @Override
  public PurchaseInteractor get() {
    return newInstance(purchaseManagerProvider.get());
  }

  public static PurchaseInteractor_Factory create(
      Provider<IPurchaseManager> purchaseManagerProvider) {
    return new PurchaseInteractor_Factory(purchaseManagerProvider);
  }

  public static PurchaseInteractor newInstance(IPurchaseManager purchaseManager) {
    return new PurchaseInteractor(purchaseManager);
  }
}
