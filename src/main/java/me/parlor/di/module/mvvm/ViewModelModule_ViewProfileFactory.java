/*
 * Produces a ViewProfileViewModel by resolving a DashboardAnalyticsUseCase on each get call and
 * passing it to ViewModelModule's viewProfile method. create wraps the module and provider, and
 * the static viewProfile helper takes the use case directly.
 */
package me.parlor.di.module.mvvm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.parlor.analytics.domain.di.DashboardAnalyticsUseCase;
import me.parlor.presentation.ui.screens.user.ViewProfileViewModel;

public final class ViewModelModule_ViewProfileFactory implements Factory<ViewProfileViewModel> {
  private final ViewModelModule module;

  /**
   * Looked up lazily: the analytics object is obtained only when get is called, not when the
   * factory is built.
   */
  private final Provider<DashboardAnalyticsUseCase> analyticsProvider;

  public ViewModelModule_ViewProfileFactory(ViewModelModule module,
      Provider<DashboardAnalyticsUseCase> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ViewProfileViewModel get() {
    return viewProfile(module, analyticsProvider.get());
  }

  public static ViewModelModule_ViewProfileFactory create(ViewModelModule module,
      Provider<DashboardAnalyticsUseCase> analyticsProvider) {
    return new ViewModelModule_ViewProfileFactory(module, analyticsProvider);
  }

  public static ViewProfileViewModel viewProfile(ViewModelModule instance,
      DashboardAnalyticsUseCase analytics) {
    // Rejects a null module result with a NullPointerException, so get never returns null.
    return Preconditions.checkNotNullFromProvides(instance.viewProfile(analytics));
  }
}
