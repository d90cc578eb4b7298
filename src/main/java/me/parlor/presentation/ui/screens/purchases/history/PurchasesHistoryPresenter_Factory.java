/*
 * Dagger factory for PurchasesHistoryPresenter. On each get() it takes an IStoreInteractor from
 * the provider and builds a new presenter.
 */
package me.parlor.presentation.ui.screens.purchases.history;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.domain.interactors.store.IStoreInteractor;

public final class PurchasesHistoryPresenter_Factory implements Factory<PurchasesHistoryPresenter> {
  private final Provider<IStoreInteractor> purchaseInteractorProvider;

  public PurchasesHistoryPresenter_Factory(Provider<IStoreInteractor> purchaseInteractorProvider) {
    this.purchaseInteractorProvider = purchaseInteractorProvider;
  }

  @Override
  public PurchasesHistoryPresenter get() {
    // Each call returns a new presenter. The factory does not cache it.
    return newInstance(purchaseInteractorProvider.get());
  }

  public static PurchasesHistoryPresenter_Factory create(
      Provider<IStoreInteractor> purchaseInteractorProvider) {
    return new PurchasesHistoryPresenter_Factory(purchaseInteractorProvider);
  }

  /**
   * Builds a presenter directly from an interactor, without a provider.
   */
  public static PurchasesHistoryPresenter newInstance(IStoreInteractor purchaseInteractor) {
    return new PurchasesHistoryPresenter(purchaseInteractor);
  }
}
