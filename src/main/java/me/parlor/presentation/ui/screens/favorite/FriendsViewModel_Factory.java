/*
 * Builds a FriendsViewModel from a provider of its analytics use case. get resolves the provider
 * on each call, so each call returns a new view model, and newInstance builds one from an existing
 * instance.
 */
package me.parlor.presentation.ui.screens.favorite;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.analytics.domain.di.DashboardAnalyticsUseCase;

public final class FriendsViewModel_Factory implements Factory<FriendsViewModel> {
  private final Provider<DashboardAnalyticsUseCase> analyticsProvider;

  public FriendsViewModel_Factory(Provider<DashboardAnalyticsUseCase> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FriendsViewModel get() {
    return newInstance(analyticsProvider.get());
  }

  public static FriendsViewModel_Factory create(
      Provider<DashboardAnalyticsUseCase> analyticsProvider) {
    return new FriendsViewModel_Factory(analyticsProvider);
  }

  public static FriendsViewModel newInstance(DashboardAnalyticsUseCase analytics) {
    return new FriendsViewModel(analytics);
  }
}
