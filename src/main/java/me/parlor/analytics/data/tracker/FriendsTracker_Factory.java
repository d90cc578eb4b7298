/*
 * Dagger factory for FriendsTracker: create wraps a Provider of AnalyticsProvider sets, and get or
 * newInstance builds the tracker.
 */
package me.parlor.analytics.data.tracker;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

import me.parlor.analytics.domain.provider.AnalyticsProvider;

public final class FriendsTracker_Factory implements Factory<FriendsTracker> {
  private final Provider<Set<AnalyticsProvider>> providersProvider;

  public FriendsTracker_Factory(Provider<Set<AnalyticsProvider>> providersProvider) {
    this.providersProvider = providersProvider;
  }

  @Override
  public FriendsTracker get() {
    // Nothing is cached: every call reads providersProvider again and returns a new FriendsTracker
    // built with that set.
    return newInstance(providersProvider.get());
  }

  public static FriendsTracker_Factory create(
      Provider<Set<AnalyticsProvider>> providersProvider) {
    return new FriendsTracker_Factory(providersProvider);
  }

  public static FriendsTracker newInstance(Set<AnalyticsProvider> providers) {
    return new FriendsTracker(providers);
  }
}
