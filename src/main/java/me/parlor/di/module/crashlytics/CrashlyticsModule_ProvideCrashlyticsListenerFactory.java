/*
 * Dagger factory for the IApplicationListener returned by
 * CrashlyticsModule.provideCrashlyticsListener. It has no dependencies, so get() calls the static
 * helper, which invokes the module and rejects null.
 */
package me.parlor.di.module.crashlytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.parlor.di.module.application.IApplicationListener;

public final class CrashlyticsModule_ProvideCrashlyticsListenerFactory implements Factory<IApplicationListener> {
  private final CrashlyticsModule module;

  public CrashlyticsModule_ProvideCrashlyticsListenerFactory(CrashlyticsModule module) {
    this.module = module;
  }

  @Override
  public IApplicationListener get() {
    // Each call asks the module again, and nothing is cached in the factory.
    return provideCrashlyticsListener(module);
  }

  public static CrashlyticsModule_ProvideCrashlyticsListenerFactory create(CrashlyticsModule module) {
    return new CrashlyticsModule_ProvideCrashlyticsListenerFactory(module);
  }

  public static IApplicationListener provideCrashlyticsListener(CrashlyticsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCrashlyticsListener());
  }
}
