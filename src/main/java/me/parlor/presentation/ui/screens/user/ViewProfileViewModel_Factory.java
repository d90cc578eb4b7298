/*
 * Creates a ViewProfileViewModel from a DashboardAnalyticsUseCase provider. On each call, get
 * pulls a use case from the provider and returns a new view model. create and newInstance give
 * static wiring and direct construction.
 */
package me.parlor.presentation.ui.screens.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.analytics.domain.di.DashboardAnalyticsUseCase;

public final class ViewProfileViewModel_Factory implements Factory<ViewProfileViewModel> {
  private final Provider<DashboardAnalyticsUseCase> analyticsProvider;

  public ViewProfileViewModel_Factory(Provider<DashboardAnalyticsUseCase> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ViewProfileViewModel get() {
    return newInstance(analyticsProvider.get());
  }

  public static ViewProfileViewModel_Factory create(
      Provider<DashboardAnalyticsUseCase> analyticsProvider) {
    return new ViewProfileViewModel_Factory(analyticsProvider);
  }

  public static ViewProfileViewModel newInstance(DashboardAnalyticsUseCase analytics) {
    return new ViewProfileViewModel(analytics);
  }
}
