/*
 * Builds ChatContext objects for Dagger from three providers: the threads manager, the chat
 * analytics tracker and the user scope. get() takes one value from each provider and passes them
 * to newInstance, which calls the constructor, so every get() call yields a new ChatContext.
 */
package me.parlor.domain.components.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.analytics.data.tracker.ChatAnalyticsTracker;
import me.parlor.domain.components.flutter.manager.IChatThreadsManager;
import me.parlor.domain.components.user.scope.UserScope;

public final class ChatContext_Factory implements Factory<ChatContext> {
  private final Provider<IChatThreadsManager> managerProvider;

  private final Provider<ChatAnalyticsTracker> analyticsProvider;

  private final Provider<UserScope> userScopeProvider;

  /**
   * Keeps the providers rather than their values, so no dependency is resolved until get() runs.
   */
  public ChatContext_Factory(Provider<IChatThreadsManager> managerProvider,
      Provider<ChatAnalyticsTracker> analyticsProvider, Provider<UserScope> userScopeProvider) {
    this.managerProvider = managerProvider;
    this.analyticsProvider = analyticsProvider;
    this.userScopeProvider = userScopeProvider;
  }

  @Override
  public ChatContext get() {
    return newInstance(managerProvider.get(), analyticsProvider.get(), userScopeProvider.get());
  }

  public static ChatContext_Factory create(Provider<IChatThreadsManager> managerProvider,
      Provider<ChatAnalyticsTracker> analyticsProvider, Provider<UserScope> userScopeProvider) {
    return new ChatContext_Factory(managerProvider, analyticsProvider, userScopeProvider);
  }

  /**
   * Builds a ChatContext straight from values the caller already has, without going through the
   * providers.
   */
  public static ChatContext newInstance(IChatThreadsManager manager,
      ChatAnalyticsTracker analytics, UserScope userScope) {
    return new ChatContext(manager, analytics, userScope);
  }
}
