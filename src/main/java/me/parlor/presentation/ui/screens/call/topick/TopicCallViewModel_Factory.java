/*
 * Supplies TopicCallViewModel instances to Dagger from a call-analytics provider and a chats
 * use-case provider. It reads both on each get() and passes them to the constructor in that order.
 * newInstance builds the view model from ready values without providers.
 */
package me.parlor.presentation.ui.screens.call.topick;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.analytics.domain.di.CallAnalyticsUseCase;
import me.parlor.domain.usecase.ChatsUseCase;

public final class TopicCallViewModel_Factory implements Factory<TopicCallViewModel> {
  private final Provider<CallAnalyticsUseCase> analyticsProvider;

  private final Provider<ChatsUseCase> chatsUseCaseProvider;

  public TopicCallViewModel_Factory(Provider<CallAnalyticsUseCase> analyticsProvider,
      Provider<ChatsUseCase> chatsUseCaseProvider) {
    this.analyticsProvider = analyticsProvider;
    this.chatsUseCaseProvider = chatsUseCaseProvider;
  }

  @Override
  public TopicCallViewModel get() {
    // Nothing is cached, so each call returns a new view model built from whatever instances the
    // providers return.
    return newInstance(analyticsProvider.get(), chatsUseCaseProvider.get());
  }

  public static TopicCallViewModel_Factory create(
      Provider<CallAnalyticsUseCase> analyticsProvider,
      Provider<ChatsUseCase> chatsUseCaseProvider) {
    return new TopicCallViewModel_Factory(analyticsProvider, chatsUseCaseProvider);
  }

  public static TopicCallViewModel newInstance(CallAnalyticsUseCase analytics,
      ChatsUseCase chatsUseCase) {
    return new TopicCallViewModel(analytics, chatsUseCase);
  }
}
