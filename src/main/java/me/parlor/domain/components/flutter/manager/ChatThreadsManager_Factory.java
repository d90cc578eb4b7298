/*
 * Dagger factory for ChatThreadsManager. It holds providers for the IFlutterManager engine and the
 * UserScope. Each get() call resolves both providers and constructs a fresh manager, passing the
 * engine first.
 */
package me.parlor.domain.components.flutter.manager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.domain.components.user.scope.UserScope;

@SuppressWarnings("unchecked")
public final class ChatThreadsManager_Factory implements Factory<ChatThreadsManager> {
  private final Provider<IFlutterManager> engineProvider;

  private final Provider<UserScope> userScopeProvider;

  public ChatThreadsManager_Factory(
      Provider<IFlutterManager> engineProvider, Provider<UserScope> userScopeProvider) {
    this.engineProvider = engineProvider;
    this.userScopeProvider = userScopeProvider;
  }

  @Override
  public ChatThreadsManager get() {
    // Both providers are resolved on every call, so each instance receives whatever those
    // providers supply at that moment.
    return newInstance(engineProvider.get(), userScopeProvider.get());
  }

  public static ChatThreadsManager_Factory create(
      Provider<IFlutterManager> engineProvider, Provider<UserScope> userScopeProvider) {
    return new ChatThreadsManager_Factory(engineProvider, userScopeProvider);
  }

  public static ChatThreadsManager newInstance(IFlutterManager engine, UserScope userScope) {
    return new ChatThreadsManager(engine, userScope);
  }
}
