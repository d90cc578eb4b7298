/*
 * Builds PurchaseRepository objects for Dagger. The constructor stores three Provider fields, and
 * each get() call pulls a Context, a RemoteConfigService and a PremiumAnalyticsTracker from them
 * and passes them to newInstance, which calls the repository constructor. create is the static way
 * to wire the providers in, and newInstance can be called directly with ready values.
 */
package me.parlor.repositoriy.purchase;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.analytics.data.tracker.PremiumAnalyticsTracker;
import me.parlor.repositoriy.remote_conf.RemoteConfigService;

public final class PurchaseRepository_Factory implements Factory<PurchaseRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<RemoteConfigService> remoteConfigProvider;

  private final Provider<PremiumAnalyticsTracker> analyticsProvider;

  public PurchaseRepository_Factory(Provider<Context> contextProvider,
      Provider<RemoteConfigService> remoteConfigProvider,
      Provider<PremiumAnalyticsTracker> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PurchaseRepository get() {
    // The providers are read in constructor-argument order on every call, so whether instances are
    // shared depends on the providers, not on this factory.
    return newInstance(contextProvider.get(), remoteConfigProvider.get(), analyticsProvider.get());
  }

  public static PurchaseRepository_Factory create(Provider<Context> contextProvider,
      Provider<RemoteConfigService> remoteConfigProvider,
      Provider<PremiumAnalyticsTracker> analyticsProvider) {
    return new PurchaseRepository_Factory(contextProvider, remoteConfigProvider, analyticsProvider);
  }

  public static PurchaseRepository newInstance(Context context,
      RemoteConfigService remoteConfig, PremiumAnalyticsTracker analytics) {
    return new PurchaseRepository(context, remoteConfig, analytics);
  }
}
