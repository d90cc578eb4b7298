/*
 * Produces a TopicCallViewModel by resolving a CallAnalyticsUseCase and a ChatsUseCase when get
 * runs and handing them to ViewModelModule's topicCall method. Analytics is resolved first and
 * passed first, matching the module signature. No instance is kept, so every get call builds
 * through the module again.
 */
package me.parlor.di.module.mvvm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.parlor.analytics.domain.di.CallAnalyticsUseCase;
import me.parlor.domain.usecase.ChatsUseCase;
import me.parlor.presentation.ui.screens.call.topick.TopicCallViewModel;

public final class ViewModelModule_TopicCallFactory implements Factory<TopicCallViewModel> {
  private final ViewModelModule module;

  /**
   * Resolved on each get call, so its lifetime is set by whoever built this provider.
   */
  private final Provider<CallAnalyticsUseCase> analyticsProvider;

  private final Provider<ChatsUseCase> chatUseCaseProvider;

  public ViewModelModule_TopicCallFactory(ViewModelModule module,
      Provider<CallAnalyticsUseCase> analyticsProvider,
      Provider<ChatsUseCase> chatUseCaseProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.chatUseCaseProvider = chatUseCaseProvider;
  }

  @Override
  public TopicCallViewModel get() {
    return topicCall(module, analyticsProvider.get(), chatUseCaseProvider.get());
  }

  public static ViewModelModule_TopicCallFactory create(ViewModelModule module,
      Provider<CallAnalyticsUseCase> analyticsProvider,
      Provider<ChatsUseCase> chatUseCaseProvider) {
    return new ViewModelModule_TopicCallFactory(module, analyticsProvider, chatUseCaseProvider);
  }

  public static TopicCallViewModel topicCall(ViewModelModule instance,
      CallAnalyticsUseCase analytics, ChatsUseCase chatUseCase) {
    // Throws a NullPointerException through checkNotNullFromProvides if the module's topicCall
    // returns null.
    return Preconditions.checkNotNullFromProvides(instance.topicCall(analytics, chatUseCase));
  }
}
