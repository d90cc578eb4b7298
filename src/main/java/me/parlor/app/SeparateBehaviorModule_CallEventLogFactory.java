/*
 * Produces the CallEventsLog binding by routing get() through the static callEventLog helper,
 * which resolves nothing itself and just calls SeparateBehaviorModule.callEventLog with the
 * Context taken from the held provider.
 */
package me.parlor.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.parlor.util.logs.CallEventsLog;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SeparateBehaviorModule_CallEventLogFactory implements Factory<CallEventsLog> {
  private final SeparateBehaviorModule module;

  private final Provider<Context> contextProvider;

  public SeparateBehaviorModule_CallEventLogFactory(SeparateBehaviorModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CallEventsLog get() {
    return callEventLog(module, contextProvider.get());
  }

  public static SeparateBehaviorModule_CallEventLogFactory create(SeparateBehaviorModule module,
      Provider<Context> contextProvider) {
    return new SeparateBehaviorModule_CallEventLogFactory(module, contextProvider);
  }

  public static CallEventsLog callEventLog(SeparateBehaviorModule instance, Context context) {
    // A null result from the module method makes this throw a NullPointerException, because the
    // binding is declared non-null.
    return Preconditions.checkNotNullFromProvides(instance.callEventLog(context));
  }
}
