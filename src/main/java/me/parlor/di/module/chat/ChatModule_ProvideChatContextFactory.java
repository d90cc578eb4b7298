/*
 * Dagger factory that builds a ChatContext from three dependencies: an IChatThreadsManager, a
 * ChatAnalyticsTracker and a UserScope. get() resolves each provider in argument order and
 * forwards the results, with the ChatModule, to the static provideChatContext. That method
 * delegates to the module and fails on a null result. Components can either hold the factory via
 * create or call the static helper directly.
 */
package me.parlor.di.module.chat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.parlor.analytics.data.tracker.ChatAnalyticsTracker;
import me.parlor.domain.components.chat.ChatContext;
import me.parlor.domain.components.flutter.manager.IChatThreadsManager;
import me.parlor.domain.components.user.scope.UserScope;

public final class ChatModule_ProvideChatContextFactory implements Factory<ChatContext> {
  private final ChatModule module;

  private final Provider<IChatThreadsManager> threadsManagerProvider;

  private final Provider<ChatAnalyticsTracker> analyticsProvider;

  private final Provider<UserScope> userScopeProvider;

  public ChatModule_ProvideChatContextFactory(
      ChatModule module,
      Provider<IChatThreadsManager> threadsManagerProvider,
      Provider<ChatAnalyticsTracker> analyticsProvider,
      Provider<UserScope> userScopeProvider) {
    this.module = module;
    this.threadsManagerProvider = threadsManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.userScopeProvider = userScopeProvider;
  }

  @Override
  public ChatContext get() {
    // No result is kept between calls. Every get() resolves all three providers again and asks the
    // module once more.
    return provideChatContext(
        module, threadsManagerProvider.get(), analyticsProvider.get(), userScopeProvider.get());
  }

  public static ChatModule_ProvideChatContextFactory create(
      ChatModule module,
      Provider<IChatThreadsManager> threadsManagerProvider,
      Provider<ChatAnalyticsTracker> analyticsProvider,
      Provider<UserScope> userScopeProvider) {
    return new ChatModule_ProvideChatContextFactory(
        module, threadsManagerProvider, analyticsProvider, userScopeProvider);
  }

  public static ChatContext provideChatContext(
      ChatModule instance,
      IChatThreadsManager threadsManager,
      ChatAnalyticsTracker analytics,
      UserScope userScope) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideChatContext(threadsManager, analytics, userScope));
  }
}
