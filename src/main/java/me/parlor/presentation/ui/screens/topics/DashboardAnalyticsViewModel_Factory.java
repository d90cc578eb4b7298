/*
 * Builds DashboardAnalyticsViewModel instances for Dagger. Each get() call takes a
 * DashboardAnalyticsUseCase from the held provider and passes it to the view model's constructor.
 */
package me.parlor.presentation.ui.screens.topics;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.analytics.domain.di.DashboardAnalyticsUseCase;

public final class DashboardAnalyticsViewModel_Factory implements Factory<DashboardAnalyticsViewModel> {
  private final Provider<DashboardAnalyticsUseCase> analyticsProvider;

  public DashboardAnalyticsViewModel_Factory(
      Provider<DashboardAnalyticsUseCase> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DashboardAnalyticsViewModel get() {
    return newInstance(analyticsProvider.get());
  }

  public static DashboardAnalyticsViewModel_Factory create(
      Provider<DashboardAnalyticsUseCase> analyticsProvider) {
    return new DashboardAnalyticsViewModel_Factory(analyticsProvider);
  }

  /**
   * Constructs the view model from a use case that is already in hand, without going through any
   * provider.
   */
  public static DashboardAnalyticsViewModel newInstance(DashboardAnalyticsUseCase analytics) {
    return new DashboardAnalyticsViewModel(analytics);
  }
}
