/*
 * Produces a PurchasesViewModel by resolving an IPurchaseManager from its provider at each get
 * call and passing it to ViewModelModule's purchases method. The static purchases helper accepts a
 * manager that is already at hand.
 */
package me.parlor.di.module.mvvm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.parlor.domain.components.purchase.store.IPurchaseManager;
import me.parlor.presentation.ui.screens.purchases.store.PurchasesViewModel;

public final class ViewModelModule_PurchasesFactory implements Factory<PurchasesViewModel> {
  private final ViewModelModule module;

  private final Provider<IPurchaseManager> purchaseManagerProvider;

  public ViewModelModule_PurchasesFactory(ViewModelModule module,
      Provider<IPurchaseManager> purchaseManagerProvider) {
    this.module = module;
    this.purchaseManagerProvider = purchaseManagerProvider;
  }

  @Override
  public PurchasesViewModel get() {
    return purchases(module, purchaseManagerProvider.get());
  }

  public static ViewModelModule_PurchasesFactory create(ViewModelModule module,
      Provider<IPurchaseManager> purchaseManagerProvider) {
    return new ViewModelModule_PurchasesFactory(module, purchaseManagerProvider);
  }

  public static PurchasesViewModel purchases(ViewModelModule instance,
      IPurchaseManager purchaseManager) {
    // A null from the module's purchases method is turned into a NullPointerException before it
    // can be returned.
    return Preconditions.checkNotNullFromProvides(instance.purchases(purchaseManager));
  }
}
