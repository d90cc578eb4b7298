/*
 * Dagger factory for DeeplinkManager with no inputs. get() passes the held DeeplinkModule to the
 * static provideDeeplinkManager, which calls the module method and throws a NullPointerException
 * if it returns null.
 */
package me.parlor.di.module.deeplink;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.parlor.domain.components.deeplink.DeeplinkManager;

public final class DeeplinkModule_ProvideDeeplinkManagerFactory implements Factory<DeeplinkManager> {
  private final DeeplinkModule module;

  public DeeplinkModule_ProvideDeeplinkManagerFactory(DeeplinkModule module) {
    this.module = module;
  }

  @Override
  public DeeplinkManager get() {
    return provideDeeplinkManager(module);
  }

  public static DeeplinkModule_ProvideDeeplinkManagerFactory create(DeeplinkModule module) {
    return new DeeplinkModule_ProvideDeeplinkManagerFactory(module);
  }

  public static DeeplinkManager provideDeeplinkManager(DeeplinkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeeplinkManager());
  }
}
