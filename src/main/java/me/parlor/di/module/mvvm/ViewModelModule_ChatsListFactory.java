/*
 * Produces a ChatsListViewModel. On each get call it resolves a ChatsUseCase and a
 * DashboardAnalyticsUseCase from their providers and passes them to ViewModelModule's chatsList
 * method. Nothing is cached, so two get calls ask the module twice.
 */
package me.parlor.di.module.mvvm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.parlor.analytics.domain.di.DashboardAnalyticsUseCase;
import me.parlor.domain.usecase.ChatsUseCase;
import me.parlor.presentation.ui.screens.chat.list.ChatsListViewModel;

public final class ViewModelModule_ChatsListFactory implements Factory<ChatsListViewModel> {
  /**
   * The module whose chatsList method builds the view model. It is kept so get can hand it to the
   * static chatsList helper.
   */
  private final ViewModelModule module;

  private final Provider<ChatsUseCase> chatUseCaseProvider;

  private final Provider<DashboardAnalyticsUseCase> analyticsProvider;

  public ViewModelModule_ChatsListFactory(
      ViewModelModule module,
      Provider<ChatsUseCase> chatUseCaseProvider,
      Provider<DashboardAnalyticsUseCase> analyticsProvider) {
    this.module = module;
    this.chatUseCaseProvider = chatUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ChatsListViewModel get() {
    return chatsList(module, chatUseCaseProvider.get(), analyticsProvider.get());
  }

  public static ViewModelModule_ChatsListFactory create(
      ViewModelModule module,
      Provider<ChatsUseCase> chatUseCaseProvider,
      Provider<DashboardAnalyticsUseCase> analyticsProvider) {
    return new ViewModelModule_ChatsListFactory(module, chatUseCaseProvider, analyticsProvider);
  }

  public static ChatsListViewModel chatsList(
      ViewModelModule instance,
      ChatsUseCase chatUseCase,
      DashboardAnalyticsUseCase analytics) {
    // A null from the module's chatsList is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.chatsList(chatUseCase, analytics));
  }
}
