/*
 * Builds PremiumViewModel instances from a purchase-service provider and an analytics-tracker
 * provider. get() resolves both providers on each call and hands them to newInstance, which
 * invokes the constructor, so every get() returns a new view model. create is a static shortcut
 * for the constructor.
 */
package me.parlor.presentation.ui.screens.premium;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.analytics.data.tracker.PremiumAnalyticsTracker;
import me.parlor.repositoriy.purchase.PurchaseService;

public final class PremiumViewModel_Factory implements Factory<PremiumViewModel> {
  private final Provider<PurchaseService> purchaseProvider;

  private final Provider<PremiumAnalyticsTracker> analyticsProvider;

  public PremiumViewModel_Factory(Provider<PurchaseService> purchaseProvider,
      Provider<PremiumAnalyticsTracker> analyticsProvider) {
    this.purchaseProvider = purchaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PremiumViewModel get() {
    // The purchase service is resolved before the tracker, matching the constructor's parameter
    // order.
    return newInstance(purchaseProvider.get(), analyticsProvider.get());
  }

  public static PremiumViewModel_Factory create(Provider<PurchaseService> purchaseProvider,
      Provider<PremiumAnalyticsTracker> analyticsProvider) {
    return new PremiumViewModel_Factory(purchaseProvider, analyticsProvider);
  }

  public static PremiumViewModel newInstance(PurchaseService purchase,
      PremiumAnalyticsTracker analytics) {
    return new PremiumViewModel(purchase, analytics);
  }
}
