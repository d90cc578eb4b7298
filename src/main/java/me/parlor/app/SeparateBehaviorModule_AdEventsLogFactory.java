/*
 * Dagger factory for the AdEventsLog binding. It keeps the module instance and a Context provider;
 * get() resolves the Context and delegates to the static adEventsLog, which calls the module
 * method.
 */
package me.parlor.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.parlor.util.logs.AdEventsLog;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SeparateBehaviorModule_AdEventsLogFactory implements Factory<AdEventsLog> {
  private final SeparateBehaviorModule module;

  private final Provider<Context> contextProvider;

  public SeparateBehaviorModule_AdEventsLogFactory(SeparateBehaviorModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AdEventsLog get() {
    return adEventsLog(module, contextProvider.get());
  }

  public static SeparateBehaviorModule_AdEventsLogFactory create(SeparateBehaviorModule module,
      Provider<Context> contextProvider) {
    return new SeparateBehaviorModule_AdEventsLogFactory(module, contextProvider);
  }

  public static AdEventsLog adEventsLog(SeparateBehaviorModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a missing log surfaces here instead of at a later injection site.
    return Preconditions.checkNotNullFromProvides(instance.adEventsLog(context));
  }
}
