/*
 * Dagger Factory for PremiumUseCase, whose only dependency is a PurchaseService; get takes a value
 * from the provider on each call and builds a new PremiumUseCase through newInstance.
 */
package me.parlor.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.repositoriy.purchase.PurchaseService;

public final class PremiumUseCase_Factory implements Factory<PremiumUseCase> {
  private final Provider<PurchaseService> purchaseServiceProvider;

  public PremiumUseCase_Factory(Provider<PurchaseService> purchaseServiceProvider) {
    this.purchaseServiceProvider = purchaseServiceProvider;
  }

  @Override
  public PremiumUseCase get() {
    return newInstance(purchaseServiceProvider.get());
  }

  public static PremiumUseCase_Factory create(Provider<PurchaseService> purchaseServiceProvider) {
    return new PremiumUseCase_Factory(purchaseServiceProvider);
  }

  /**
   * Builds the use case straight from an existing PurchaseService, skipping the provider.
   */
  public static PremiumUseCase newInstance(PurchaseService purchaseService) {
    return new PremiumUseCase(purchaseService);
  }
}
