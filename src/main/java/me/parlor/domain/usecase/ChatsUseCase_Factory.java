/*
 * Dagger Factory for ChatsUseCase: on every call, get resolves a UserScope and an IChatManager
 * from their providers and passes them to newInstance, which builds a new ChatsUseCase.
 */
package me.parlor.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.domain.components.chat.IChatManager;
import me.parlor.domain.components.user.scope.UserScope;

public final class ChatsUseCase_Factory implements Factory<ChatsUseCase> {
  private final Provider<UserScope> userScopeProvider;

  private final Provider<IChatManager> chatManagerProvider;

  public ChatsUseCase_Factory(
      Provider<UserScope> userScopeProvider, Provider<IChatManager> chatManagerProvider) {
    this.userScopeProvider = userScopeProvider;
    this.chatManagerProvider = chatManagerProvider;
  }

  @Override
  public ChatsUseCase get() {
    // The user scope is read first and the chat manager second, matching the constructor's
    // parameter order; no instance is cached between calls.
    return newInstance(userScopeProvider.get(), chatManagerProvider.get());
  }

  public static ChatsUseCase_Factory create(
      Provider<UserScope> userScopeProvider, Provider<IChatManager> chatManagerProvider) {
    return new ChatsUseCase_Factory(userScopeProvider, chatManagerProvider);
  }

  /**
   * Usable directly when both dependencies are already at hand, bypassing the providers.
   */
  public static ChatsUseCase newInstance(UserScope userScope, IChatManager chatManager) {
    return new ChatsUseCase(userScope, chatManager);
  }
}
