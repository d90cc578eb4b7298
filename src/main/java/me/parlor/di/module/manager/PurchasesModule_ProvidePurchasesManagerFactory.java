/*
 * Factory for IPurchasesManager that needs no other dependencies. get() calls the held
 * PurchasesModule's providePurchasesManager through the static helper, which rejects a null result
 * with NullPointerException.
 */
package me.parlor.di.module.manager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.parlor.domain.components.purchase.IPurchasesManager;

public final class PurchasesModule_ProvidePurchasesManagerFactory implements Factory<IPurchasesManager> {
  private final PurchasesModule module;

  public PurchasesModule_ProvidePurchasesManagerFactory(PurchasesModule module) {
    this.module = module;
  }

  @Override
  public IPurchasesManager get() {
    // Each call constructs a new PurchasesManager, because the module method creates one every
    // time.
    return providePurchasesManager(module);
  }

  public static PurchasesModule_ProvidePurchasesManagerFactory create(PurchasesModule module) {
    return new PurchasesModule_ProvidePurchasesManagerFactory(module);
  }

  public static IPurchasesManager providePurchasesManager(PurchasesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePurchasesManager());
  }
}
