/*
 * Supplies DirectCallViewModel instances to Dagger. On every get() it reads the dashboard
 * analytics and call analytics providers and passes them to the constructor in that order. create
 * wraps two providers in a new factory, and newInstance builds the view model directly from ready
 * values.
 */
package me.parlor.presentation.ui.screens.call.direct;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.analytics.domain.di.CallAnalyticsUseCase;
import me.parlor.analytics.domain.di.DashboardAnalyticsUseCase;

public final class DirectCallViewModel_Factory implements Factory<DirectCallViewModel> {
  private final Provider<DashboardAnalyticsUseCase> analyticsProvider;

  private final Provider<CallAnalyticsUseCase> callAnalyticsUseCaseProvider;

  public DirectCallViewModel_Factory(Provider<DashboardAnalyticsUseCase> analyticsProvider,
      Provider<CallAnalyticsUseCase> callAnalyticsUseCaseProvider) {
    this.analyticsProvider = analyticsProvider;
    this.callAnalyticsUseCaseProvider = callAnalyticsUseCaseProvider;
  }

  @Override
  public DirectCallViewModel get() {
    // No instance is cached, so each request reads both providers again and returns a new view
    // model.
    return newInstance(analyticsProvider.get(), callAnalyticsUseCaseProvider.get());
  }

  public static DirectCallViewModel_Factory create(
      Provider<DashboardAnalyticsUseCase> analyticsProvider,
      Provider<CallAnalyticsUseCase> callAnalyticsUseCaseProvider) {
    return new DirectCallViewModel_Factory(analyticsProvider, callAnalyticsUseCaseProvider);
  }

  public static DirectCallViewModel newInstance(DashboardAnalyticsUseCase analytics,
      CallAnalyticsUseCase callAnalyticsUseCase) {
    return new DirectCallViewModel(analytics, callAnalyticsUseCase);
  }
}
