/*
 * Supplies ProfileTracker objects to Dagger, building each from the AnalyticsProvider set that the
 * stored provider returns.
 */
package me.parlor.analytics.data.tracker;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

import me.parlor.analytics.domain.provider.AnalyticsProvider;

public final class ProfileTracker_Factory implements Factory<ProfileTracker> {
  private final Provider<Set<AnalyticsProvider>> providersProvider;

  public ProfileTracker_Factory(Provider<Set<AnalyticsProvider>> providersProvider) {
    this.providersProvider = providersProvider;
  }

  @Override
  public ProfileTracker get() {
    // Every call returns a fresh ProfileTracker; this class keeps neither the previous tracker nor
    // the previously fetched set.
    return newInstance(providersProvider.get());
  }

  public static ProfileTracker_Factory create(
      Provider<Set<AnalyticsProvider>> providersProvider) {
    return new ProfileTracker_Factory(providersProvider);
  }

  public static ProfileTracker newInstance(Set<AnalyticsProvider> providers) {
    return new ProfileTracker(providers);
  }
}
