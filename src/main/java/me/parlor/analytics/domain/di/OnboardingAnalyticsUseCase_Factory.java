/*
 * Creates OnboardingAnalyticsUseCase objects on demand. The factory holds only a Provider of
 * AnalyticsService, and get() resolves it and forwards the result to the static newInstance
 * constructor wrapper.
 */
package me.parlor.analytics.domain.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.analytics.domain.service.AnalyticsService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingAnalyticsUseCase_Factory implements Factory<OnboardingAnalyticsUseCase> {
  private final Provider<AnalyticsService> analyticsProvider;

  public OnboardingAnalyticsUseCase_Factory(Provider<AnalyticsService> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public OnboardingAnalyticsUseCase get() {
    // Each call constructs a fresh use case; the factory keeps no cached instance of its own.
    return newInstance(analyticsProvider.get());
  }

  public static OnboardingAnalyticsUseCase_Factory create(
      Provider<AnalyticsService> analyticsProvider) {
    return new OnboardingAnalyticsUseCase_Factory(analyticsProvider);
  }

  public static OnboardingAnalyticsUseCase newInstance(AnalyticsService analytics) {
    return new OnboardingAnalyticsUseCase(analytics);
  }
}
