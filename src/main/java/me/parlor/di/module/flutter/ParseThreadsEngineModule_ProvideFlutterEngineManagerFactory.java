/*
 * Supplies IFlutterManager instances for injection by calling
 * ParseThreadsEngineModule.provideFlutterEngineManager with a Context taken from a provider. Each
 * get() call asks the Context provider again and calls the module method again. Any reuse of one
 * manager across requests therefore depends on how the component wraps this factory.
 */
package me.parlor.di.module.flutter;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.parlor.domain.components.flutter.manager.IFlutterManager;

public final class ParseThreadsEngineModule_ProvideFlutterEngineManagerFactory implements Factory<IFlutterManager> {
  private final ParseThreadsEngineModule module;

  private final Provider<Context> contextProvider;

  public ParseThreadsEngineModule_ProvideFlutterEngineManagerFactory(ParseThreadsEngineModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IFlutterManager get() {
    return provideFlutterEngineManager(module, contextProvider.get());
  }

  public static ParseThreadsEngineModule_ProvideFlutterEngineManagerFactory create(
      ParseThreadsEngineModule module, Provider<Context> contextProvider) {
    return new ParseThreadsEngineModule_ProvideFlutterEngineManagerFactory(module, contextProvider);
  }

  /**
   * Throws if the module method returns null, so dependants never receive a null manager.
   */
  public static IFlutterManager provideFlutterEngineManager(ParseThreadsEngineModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideFlutterEngineManager(context));
  }
}
