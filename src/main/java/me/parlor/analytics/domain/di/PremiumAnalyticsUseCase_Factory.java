/*
 * Produces PremiumAnalyticsUseCase instances for the injection graph by resolving the held
 * AnalyticsService provider in get() and passing the service to newInstance, which invokes the
 * constructor directly.
 */
package me.parlor.analytics.domain.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.analytics.domain.service.AnalyticsService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PremiumAnalyticsUseCase_Factory implements Factory<PremiumAnalyticsUseCase> {
  private final Provider<AnalyticsService> analyticsProvider;

  public PremiumAnalyticsUseCase_Factory(Provider<AnalyticsService> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PremiumAnalyticsUseCase get() {
    // Nothing is cached here, so two calls give two distinct use case objects.
    return newInstance(analyticsProvider.get());
  }

  public static PremiumAnalyticsUseCase_Factory create(
      Provider<AnalyticsService> analyticsProvider) {
    return new PremiumAnalyticsUseCase_Factory(analyticsProvider);
  }

  public static PremiumAnalyticsUseCase newInstance(AnalyticsService analytics) {
    return new PremiumAnalyticsUseCase(analytics);
  }
}
