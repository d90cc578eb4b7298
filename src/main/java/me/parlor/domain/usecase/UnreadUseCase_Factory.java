/*
 * Dagger Factory for UnreadUseCase: each get call resolves an IChatManager and a UserScope from
 * their providers and builds a new UnreadUseCase through newInstance.
 */
package me.parlor.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.domain.components.chat.IChatManager;
import me.parlor.domain.components.user.scope.UserScope;

public final class UnreadUseCase_Factory implements Factory<UnreadUseCase> {
  private final Provider<IChatManager> chatManagerProvider;

  private final Provider<UserScope> scopeProvider;

  public UnreadUseCase_Factory(
      Provider<IChatManager> chatManagerProvider, Provider<UserScope> scopeProvider) {
    this.chatManagerProvider = chatManagerProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public UnreadUseCase get() {
    // The chat manager comes before the scope here, the reverse of ChatsUseCase_Factory, matching
    // the UnreadUseCase constructor's parameter order.
    return newInstance(chatManagerProvider.get(), scopeProvider.get());
  }

  public static UnreadUseCase_Factory create(
      Provider<IChatManager> chatManagerProvider, Provider<UserScope> scopeProvider) {
    return new UnreadUseCase_Factory(chatManagerProvider, scopeProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies.
   */
  public static UnreadUseCase newInstance(IChatManager chatManager, UserScope scope) {
    return new UnreadUseCase(chatManager, scope);
  }
}
