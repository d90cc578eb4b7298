/*
 * Supplies IChatThreadsManager for injection. get() resolves an IFlutterManager and a UserScope
 * from their providers and passes both to ParseThreadsEngineModule.provideParseThreads. Nothing is
 * cached here, so every get() builds from freshly requested arguments.
 */
package me.parlor.di.module.flutter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.parlor.domain.components.flutter.manager.IChatThreadsManager;
import me.parlor.domain.components.flutter.manager.IFlutterManager;
import me.parlor.domain.components.user.scope.UserScope;

public final class ParseThreadsEngineModule_ProvideParseThreadsFactory implements Factory<IChatThreadsManager> {
  private final ParseThreadsEngineModule module;

  private final Provider<IFlutterManager> engineProvider;

  private final Provider<UserScope> userScopeProvider;

  public ParseThreadsEngineModule_ProvideParseThreadsFactory(ParseThreadsEngineModule module,
      Provider<IFlutterManager> engineProvider, Provider<UserScope> userScopeProvider) {
    this.module = module;
    this.engineProvider = engineProvider;
    this.userScopeProvider = userScopeProvider;
  }

  @Override
  public IChatThreadsManager get() {
    // The engine provider is queried before the user scope provider, and both must succeed before
    // the module method runs. A failure in either stops the threads manager from being built.
    return provideParseThreads(module, engineProvider.get(), userScopeProvider.get());
  }

  public static ParseThreadsEngineModule_ProvideParseThreadsFactory create(
      ParseThreadsEngineModule module, Provider<IFlutterManager> engineProvider,
      Provider<UserScope> userScopeProvider) {
    return new ParseThreadsEngineModule_ProvideParseThreadsFactory(module, engineProvider, userScopeProvider);
  }

  /**
   * Lets callers build a threads manager from arguments they have already resolved, without a
   * factory instance. A null result from the module throws instead of being returned.
   */
  public static IChatThreadsManager provideParseThreads(ParseThreadsEngineModule instance,
      IFlutterManager engine, UserScope userScope) {
    return Preconditions.checkNotNullFromProvides(instance.provideParseThreads(engine, userScope));
  }
}
