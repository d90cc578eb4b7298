/*
 * Dagger factory that turns a Provider of AnalyticsProvider sets into PremiumTracker objects, one
 * new object per get call.
 */
package me.parlor.analytics.data.tracker;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

import me.parlor.analytics.domain.provider.AnalyticsProvider;

public final class PremiumTracker_Factory implements Factory<PremiumTracker> {
  private final Provider<Set<AnalyticsProvider>> providersProvider;

  public PremiumTracker_Factory(Provider<Set<AnalyticsProvider>> providersProvider) {
    this.providersProvider = providersProvider;
  }

  @Override
  public PremiumTracker get() {
    // Passes the freshly fetched set to newInstance, so get and direct callers share one
    // construction path.
    return newInstance(providersProvider.get());
  }

  public static PremiumTracker_Factory create(
      Provider<Set<AnalyticsProvider>> providersProvider) {
    return new PremiumTracker_Factory(providersProvider);
  }

  public static PremiumTracker newInstance(Set<AnalyticsProvider> providers) {
    return new PremiumTracker(providers);
  }
}
