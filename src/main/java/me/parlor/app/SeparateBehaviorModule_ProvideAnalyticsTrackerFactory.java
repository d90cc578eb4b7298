/*
 * Exposes SeparateBehaviorModule.provideAnalyticsTracker as a Dagger factory for
 * IAnalyticsTracker. The factory holds the module and a Context provider, and get() resolves the
 * Context and calls the static helper, which invokes the module method and null-checks its result.
 */
package me.parlor.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.parlor.domain.components.analytics.IAnalyticsTracker;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SeparateBehaviorModule_ProvideAnalyticsTrackerFactory implements Factory<IAnalyticsTracker> {
  private final SeparateBehaviorModule module;

  private final Provider<Context> contextProvider;

  public SeparateBehaviorModule_ProvideAnalyticsTrackerFactory(SeparateBehaviorModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IAnalyticsTracker get() {
    // The Context is resolved on each call; this factory keeps no tracker, so any single-instance
    // behaviour comes from the Singleton scope on the module method.
    return provideAnalyticsTracker(module, contextProvider.get());
  }

  public static SeparateBehaviorModule_ProvideAnalyticsTrackerFactory create(
      SeparateBehaviorModule module, Provider<Context> contextProvider) {
    return new SeparateBehaviorModule_ProvideAnalyticsTrackerFactory(module, contextProvider);
  }

  public static IAnalyticsTracker provideAnalyticsTracker(SeparateBehaviorModule instance,
      Context context) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsTracker(context));
  }
}
