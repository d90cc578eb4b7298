/*
 * Exposes the premium-status StateFlow<Boolean> by fetching PurchaseService from
 * purchaseServiceProvider and asking AppModule.provideHasPremiumStateFlow for its flow. The module
 * method returns PurchaseService.getHasPremium, so the flow obtained here is whatever that service
 * holds.
 */
package me.parlor.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.flow.StateFlow;

import me.parlor.repositoriy.purchase.PurchaseService;

public final class AppModule_ProvideHasPremiumStateFlowFactory implements Factory<StateFlow<Boolean>> {
  private final AppModule module;

  private final Provider<PurchaseService> purchaseServiceProvider;

  public AppModule_ProvideHasPremiumStateFlowFactory(AppModule module,
      Provider<PurchaseService> purchaseServiceProvider) {
    this.module = module;
    this.purchaseServiceProvider = purchaseServiceProvider;
  }

  @Override
  public StateFlow<Boolean> get() {
    // The PurchaseService is resolved on each get, before the module method runs.
    return provideHasPremiumStateFlow(module, purchaseServiceProvider.get());
  }

  public static AppModule_ProvideHasPremiumStateFlowFactory create(AppModule module,
      Provider<PurchaseService> purchaseServiceProvider) {
    return new AppModule_ProvideHasPremiumStateFlowFactory(module, purchaseServiceProvider);
  }

  public static StateFlow<Boolean> provideHasPremiumStateFlow(AppModule instance,
      PurchaseService purchaseService) {
    // A null flow from getHasPremium fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHasPremiumStateFlow(purchaseService));
  }
}
