/*
 * Factory for the IceServersLog binding. get() fetches a Context from its provider and passes it,
 * together with the stored module, to the static iseServers helper, which calls the module's
 * method of the same name.
 */
package me.parlor.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.parlor.util.logs.IceServersLog;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SeparateBehaviorModule_IseServersFactory implements Factory<IceServersLog> {
  private final SeparateBehaviorModule module;

  private final Provider<Context> contextProvider;

  public SeparateBehaviorModule_IseServersFactory(SeparateBehaviorModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IceServersLog get() {
    return iseServers(module, contextProvider.get());
  }

  public static SeparateBehaviorModule_IseServersFactory create(SeparateBehaviorModule module,
      Provider<Context> contextProvider) {
    return new SeparateBehaviorModule_IseServersFactory(module, contextProvider);
  }

  public static IceServersLog iseServers(SeparateBehaviorModule instance, Context context) {
    // Dagger's null check rejects a null log here with a NullPointerException instead of passing
    // it on to the code that injects it.
    return Preconditions.checkNotNullFromProvides(instance.iseServers(context));
  }
}
