/*
 * Dagger Factory that builds an AdMobConfiguration by pulling an AdMobConfigurationGateway and
 * SharedPreferences from their providers and handing both to
 * SeparateBehaviorModule.adMobConfiguration. This class caches nothing, so each get() queries both
 * providers again and calls the module method anew. A null result from the module is rejected with
 * a NullPointerException rather than returned.
 */
package me.parlor.app;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.parlor.repositoriy.firebase.ad_keys.AdMobConfiguration;
import me.parlor.repositoriy.firebase.ad_keys.AdMobConfigurationGateway;

@SuppressWarnings("unchecked")
public final class SeparateBehaviorModule_AdMobConfigurationFactory implements Factory<AdMobConfiguration> {
  private final SeparateBehaviorModule module;

  private final Provider<AdMobConfigurationGateway> gatewayProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public SeparateBehaviorModule_AdMobConfigurationFactory(SeparateBehaviorModule module,
      Provider<AdMobConfigurationGateway> gatewayProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.gatewayProvider = gatewayProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AdMobConfiguration get() {
    // The providers are queried only here, on each get(), and never when the factory is
    // constructed.
    return adMobConfiguration(module, gatewayProvider.get(), preferencesProvider.get());
  }

  public static SeparateBehaviorModule_AdMobConfigurationFactory create(SeparateBehaviorModule module,
      Provider<AdMobConfigurationGateway> gatewayProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new SeparateBehaviorModule_AdMobConfigurationFactory(module, gatewayProvider, preferencesProvider);
  }

  /**
   * Static entry point that works without a factory instance; checkNotNullFromProvides throws if
   * the module returns null.
   */
  public static AdMobConfiguration adMobConfiguration(SeparateBehaviorModule instance,
      AdMobConfigurationGateway gateway, SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.adMobConfiguration(gateway, preferences));
  }
}
