/*
 * Supplies CallTracker objects to Dagger, building each from the set of AnalyticsProvider values
 * drawn from a stored provider.
 */
package me.parlor.analytics.data.tracker;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

import me.parlor.analytics.domain.provider.AnalyticsProvider;

public final class CallTracker_Factory implements Factory<CallTracker> {
  private final Provider<Set<AnalyticsProvider>> providersProvider;

  public CallTracker_Factory(Provider<Set<AnalyticsProvider>> providersProvider) {
    this.providersProvider = providersProvider;
  }

  @Override
  public CallTracker get() {
    // Fetches the set again on every call and builds a new tracker from it, so this class caches
    // no instance.
    return newInstance(providersProvider.get());
  }

  public static CallTracker_Factory create(
      Provider<Set<AnalyticsProvider>> providersProvider) {
    return new CallTracker_Factory(providersProvider);
  }

  public static CallTracker newInstance(Set<AnalyticsProvider> providers) {
    return new CallTracker(providers);
  }
}
