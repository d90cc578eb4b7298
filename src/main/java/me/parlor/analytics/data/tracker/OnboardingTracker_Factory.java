/*
 * Gives Dagger OnboardingTracker instances, each constructed with the AnalyticsProvider set
 * obtained from the held provider when get runs.
 */
package me.parlor.analytics.data.tracker;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

import me.parlor.analytics.domain.provider.AnalyticsProvider;

public final class OnboardingTracker_Factory implements Factory<OnboardingTracker> {
  private final Provider<Set<AnalyticsProvider>> providersProvider;

  public OnboardingTracker_Factory(Provider<Set<AnalyticsProvider>> providersProvider) {
    this.providersProvider = providersProvider;
  }

  @Override
  public OnboardingTracker get() {
    return newInstance(providersProvider.get());
  }

  /**
   * Static wrapper around the constructor; it stores the provider but calls nothing on it, so the
   * set is first requested in get.
   */
  public static OnboardingTracker_Factory create(
      Provider<Set<AnalyticsProvider>> providersProvider) {
    return new OnboardingTracker_Factory(providersProvider);
  }

  public static OnboardingTracker newInstance(Set<AnalyticsProvider> providers) {
    return new OnboardingTracker(providers);
  }
}
