/*
 * Builds the PremiumViewModel returned by ViewModelModule's purchase method. It feeds that method
 * a PurchaseService and a PremiumAnalyticsTracker, resolved from their providers each time get
 * runs. The static purchase helper takes the same two objects directly.
 */
package me.parlor.di.module.mvvm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.parlor.analytics.data.tracker.PremiumAnalyticsTracker;
import me.parlor.presentation.ui.screens.premium.PremiumViewModel;
import me.parlor.repositoriy.purchase.PurchaseService;

public final class ViewModelModule_PurchaseFactory implements Factory<PremiumViewModel> {
  /**
   * The module whose purchase method constructs the view model. get passes it to the static helper
   * together with freshly resolved dependencies.
   */
  private final ViewModelModule module;

  private final Provider<PurchaseService> purchaseServiceProvider;

  private final Provider<PremiumAnalyticsTracker> analyticsProvider;

  public ViewModelModule_PurchaseFactory(ViewModelModule module,
      Provider<PurchaseService> purchaseServiceProvider,
      Provider<PremiumAnalyticsTracker> analyticsProvider) {
    this.module = module;
    this.purchaseServiceProvider = purchaseServiceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PremiumViewModel get() {
    return purchase(module, purchaseServiceProvider.get(), analyticsProvider.get());
  }

  public static ViewModelModule_PurchaseFactory create(ViewModelModule module,
      Provider<PurchaseService> purchaseServiceProvider,
      Provider<PremiumAnalyticsTracker> analyticsProvider) {
    return new ViewModelModule_PurchaseFactory(module, purchaseServiceProvider, analyticsProvider);
  }

  public static PremiumViewModel purchase(ViewModelModule instance,
      PurchaseService purchaseService, PremiumAnalyticsTracker analytics) {
    // checkNotNullFromProvides makes a null module result fail with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.purchase(purchaseService, analytics));
  }
}
