/*
 * Produces a DirectCallViewModel. At each get call it pulls a DashboardAnalyticsUseCase and a
 * CallAnalyticsUseCase from their providers and passes both to ViewModelModule's directCall
 * method. The static directCall helper makes the same call for code that already has the two use
 * cases.
 */
package me.parlor.di.module.mvvm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.parlor.analytics.domain.di.CallAnalyticsUseCase;
import me.parlor.analytics.domain.di.DashboardAnalyticsUseCase;
import me.parlor.presentation.ui.screens.call.direct.DirectCallViewModel;

public final class ViewModelModule_DirectCallFactory implements Factory<DirectCallViewModel> {
  private final ViewModelModule module;

  /**
   * Dashboard analytics comes first in both get and directCall, and the call-specific analytics
   * comes second.
   */
  private final Provider<DashboardAnalyticsUseCase> analyticsProvider;

  private final Provider<CallAnalyticsUseCase> callAnalyticsUseCaseProvider;

  public ViewModelModule_DirectCallFactory(
      ViewModelModule module,
      Provider<DashboardAnalyticsUseCase> analyticsProvider,
      Provider<CallAnalyticsUseCase> callAnalyticsUseCaseProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.callAnalyticsUseCaseProvider = callAnalyticsUseCaseProvider;
  }

  @Override
  public DirectCallViewModel get() {
    return directCall(module, analyticsProvider.get(), callAnalyticsUseCaseProvider.get());
  }

  public static ViewModelModule_DirectCallFactory create(
      ViewModelModule module,
      Provider<DashboardAnalyticsUseCase> analyticsProvider,
      Provider<CallAnalyticsUseCase> callAnalyticsUseCaseProvider) {
    return new ViewModelModule_DirectCallFactory(module, analyticsProvider, callAnalyticsUseCaseProvider);
  }

  public static DirectCallViewModel directCall(ViewModelModule instance,
      DashboardAnalyticsUseCase analytics, CallAnalyticsUseCase callAnalyticsUseCase) {
    // checkNotNullFromProvides guards the module result, so a null view model raises a
    // NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.directCall(analytics, callAnalyticsUseCase));
  }
}
