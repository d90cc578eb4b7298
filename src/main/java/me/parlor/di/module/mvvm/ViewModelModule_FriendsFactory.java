/*
 * Produces a FriendsViewModel by resolving a DashboardAnalyticsUseCase on each get call and giving
 * it to ViewModelModule's friends method. create wraps the module and provider, and the static
 * friends helper skips the provider step.
 */
package me.parlor.di.module.mvvm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.parlor.analytics.domain.di.DashboardAnalyticsUseCase;
import me.parlor.presentation.ui.screens.favorite.FriendsViewModel;

public final class ViewModelModule_FriendsFactory implements Factory<FriendsViewModel> {
  private final ViewModelModule module;

  private final Provider<DashboardAnalyticsUseCase> analyticsProvider;

  public ViewModelModule_FriendsFactory(ViewModelModule module,
      Provider<DashboardAnalyticsUseCase> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FriendsViewModel get() {
    return friends(module, analyticsProvider.get());
  }

  public static ViewModelModule_FriendsFactory create(ViewModelModule module,
      Provider<DashboardAnalyticsUseCase> analyticsProvider) {
    return new ViewModelModule_FriendsFactory(module, analyticsProvider);
  }

  public static FriendsViewModel friends(ViewModelModule instance,
      DashboardAnalyticsUseCase analytics) {
    // A null returned by the module's friends method becomes a NullPointerException here rather
    // than a null view model.
    return Preconditions.checkNotNullFromProvides(instance.friends(analytics));
  }
}
