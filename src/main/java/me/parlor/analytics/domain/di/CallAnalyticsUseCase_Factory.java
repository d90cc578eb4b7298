/*
 * Supplies CallAnalyticsUseCase objects through Dagger's Factory interface. get() asks the stored
 * provider for an AnalyticsService and hands it to newInstance, which calls the constructor, so
 * each get() yields a new use case.
 */
package me.parlor.analytics.domain.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.analytics.domain.service.AnalyticsService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CallAnalyticsUseCase_Factory implements Factory<CallAnalyticsUseCase> {
  private final Provider<AnalyticsService> analyticsProvider;

  public CallAnalyticsUseCase_Factory(Provider<AnalyticsService> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CallAnalyticsUseCase get() {
    // The service is fetched at call time rather than when the factory is built, so whether use
    // cases share one service depends on how that provider is scoped.
    return newInstance(analyticsProvider.get());
  }

  public static CallAnalyticsUseCase_Factory create(
      Provider<AnalyticsService> analyticsProvider) {
    return new CallAnalyticsUseCase_Factory(analyticsProvider);
  }

  public static CallAnalyticsUseCase newInstance(AnalyticsService analytics) {
    return new CallAnalyticsUseCase(analytics);
  }
}
