/*
 * Builds DashboardAnalyticsUseCase instances for Dagger. create() wraps an AnalyticsService
 * provider in a factory, and each get() resolves that provider and passes the service to
 * newInstance, which runs the constructor.
 */
package me.parlor.analytics.domain.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.analytics.domain.service.AnalyticsService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DashboardAnalyticsUseCase_Factory implements Factory<DashboardAnalyticsUseCase> {
  private final Provider<AnalyticsService> analyticsProvider;

  public DashboardAnalyticsUseCase_Factory(Provider<AnalyticsService> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DashboardAnalyticsUseCase get() {
    return newInstance(analyticsProvider.get());
  }

  public static DashboardAnalyticsUseCase_Factory create(
      Provider<AnalyticsService> analyticsProvider) {
    return new DashboardAnalyticsUseCase_Factory(analyticsProvider);
  }

  // Static entry point that takes an already resolved service, so callers that hold an
  // AnalyticsService can build the use case without a Provider.
  public static DashboardAnalyticsUseCase newInstance(AnalyticsService analytics) {
    return new DashboardAnalyticsUseCase(analytics);
  }
}
