/*
 * Builds HomePageTracker objects for Dagger; its only state is the Provider of the
 * AnalyticsProvider set passed in at creation.
 */
package me.parlor.analytics.data.tracker;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

import me.parlor.analytics.domain.provider.AnalyticsProvider;

public final class HomePageTracker_Factory implements Factory<HomePageTracker> {
  private final Provider<Set<AnalyticsProvider>> providersProvider;

  public HomePageTracker_Factory(Provider<Set<AnalyticsProvider>> providersProvider) {
    this.providersProvider = providersProvider;
  }

  @Override
  public HomePageTracker get() {
    // The set is read at each call rather than at construction, so every tracker receives whatever
    // the provider returns at that moment.
    return newInstance(providersProvider.get());
  }

  public static HomePageTracker_Factory create(
      Provider<Set<AnalyticsProvider>> providersProvider) {
    return new HomePageTracker_Factory(providersProvider);
  }

  public static HomePageTracker newInstance(Set<AnalyticsProvider> providers) {
    return new HomePageTracker(providers);
  }
}
