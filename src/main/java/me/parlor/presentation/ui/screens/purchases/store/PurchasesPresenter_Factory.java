/*
 * Dagger factory that builds a new presenter on each get call: the purchase manager comes from its
 * provider, then the members injector fills any injected fields on the new instance.
 */
package me.parlor.presentation.ui.screens.purchases.store;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.domain.components.purchase.store.IPurchaseManager;

public final class PurchasesPresenter_Factory implements Factory<PurchasesPresenter> {
  private final MembersInjector<PurchasesPresenter> purchasesPresenterMembersInjector;

  private final Provider<IPurchaseManager> purchaseInteractorProvider;

  public PurchasesPresenter_Factory(
      MembersInjector<PurchasesPresenter> purchasesPresenterMembersInjector,
      Provider<IPurchaseManager> purchaseInteractorProvider) {
    this.purchasesPresenterMembersInjector = purchasesPresenterMembersInjector;
    this.purchaseInteractorProvider = purchaseInteractorProvider;
  }

  @Override
  public PurchasesPresenter get() {
    // Constructor injection happens first, so members injection sees a fully constructed
    // presenter.
    PurchasesPresenter instance = new PurchasesPresenter(purchaseInteractorProvider.get());
    purchasesPresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static helper returning a new factory over the same two collaborators.
   */
  public static Factory<PurchasesPresenter> create(
      MembersInjector<PurchasesPresenter> purchasesPresenterMembersInjector,
      Provider<IPurchaseManager> purchaseInteractorProvider) {
    return new PurchasesPresenter_Factory(purchasesPresenterMembersInjector, purchaseInteractorProvider);
  }
}
