/*
 * Supplies ChatsListViewModel instances to Dagger, drawing a ChatsUseCase and a
 * DashboardAnalyticsUseCase from their providers each time get() is called and passing them to the
 * view model's constructor through newInstance.
 */
package me.parlor.presentation.ui.screens.chat.list;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.analytics.domain.di.DashboardAnalyticsUseCase;
import me.parlor.domain.usecase.ChatsUseCase;

public final class ChatsListViewModel_Factory implements Factory<ChatsListViewModel> {
  private final Provider<ChatsUseCase> useCaseProvider;

  private final Provider<DashboardAnalyticsUseCase> analyticsUseCaseProvider;

  public ChatsListViewModel_Factory(Provider<ChatsUseCase> useCaseProvider,
      Provider<DashboardAnalyticsUseCase> analyticsUseCaseProvider) {
    this.useCaseProvider = useCaseProvider;
    this.analyticsUseCaseProvider = analyticsUseCaseProvider;
  }

  @Override
  public ChatsListViewModel get() {
    return newInstance(useCaseProvider.get(), analyticsUseCaseProvider.get());
  }

  public static ChatsListViewModel_Factory create(Provider<ChatsUseCase> useCaseProvider,
      Provider<DashboardAnalyticsUseCase> analyticsUseCaseProvider) {
    return new ChatsListViewModel_Factory(useCaseProvider, analyticsUseCaseProvider);
  }

  /**
   * Can also be called directly to build a view model from dependencies that are already resolved,
   * bypassing the providers.
   */
  public static ChatsListViewModel newInstance(ChatsUseCase useCase,
      DashboardAnalyticsUseCase analyticsUseCase) {
    return new ChatsListViewModel(useCase, analyticsUseCase);
  }
}
