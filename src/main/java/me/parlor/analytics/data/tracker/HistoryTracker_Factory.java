/*
 * Creates HistoryTracker instances on demand for Dagger, passing each one the AnalyticsProvider
 * set that the stored provider yields.
 */
package me.parlor.analytics.data.tracker;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

import me.parlor.analytics.domain.provider.AnalyticsProvider;

public final class HistoryTracker_Factory implements Factory<HistoryTracker> {
  private final Provider<Set<AnalyticsProvider>> providersProvider;

  public HistoryTracker_Factory(Provider<Set<AnalyticsProvider>> providersProvider) {
    this.providersProvider = providersProvider;
  }

  @Override
  public HistoryTracker get() {
    return newInstance(providersProvider.get());
  }

  public static HistoryTracker_Factory create(
      Provider<Set<AnalyticsProvider>> providersProvider) {
    return new HistoryTracker_Factory(providersProvider);
  }

  /**
   * Lets callers that already hold the set skip the provider; get also goes through here, so both
   * paths build the tracker the same way.
   */
  public static HistoryTracker newInstance(Set<AnalyticsProvider> providers) {
    return new HistoryTracker(providers);
  }
}
