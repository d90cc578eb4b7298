/*
 * Dagger Factory for AdMobConfigurationGateway that needs no other dependencies: each get() calls
 * SeparateBehaviorModule.adMobConfigurationGateway() afresh, and a null return raises a
 * NullPointerException instead of being passed on.
 */
package me.parlor.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.parlor.repositoriy.firebase.ad_keys.AdMobConfigurationGateway;

@SuppressWarnings("unchecked")
public final class SeparateBehaviorModule_AdMobConfigurationGatewayFactory implements Factory<AdMobConfigurationGateway> {
  private final SeparateBehaviorModule module;

  public SeparateBehaviorModule_AdMobConfigurationGatewayFactory(SeparateBehaviorModule module) {
    this.module = module;
  }

  @Override
  public AdMobConfigurationGateway get() {
    return adMobConfigurationGateway(module);
  }

  public static SeparateBehaviorModule_AdMobConfigurationGatewayFactory create(
      SeparateBehaviorModule module) {
    return new SeparateBehaviorModule_AdMobConfigurationGatewayFactory(module);
  }

  /**
   * Shared by get() and by callers holding a module directly, so the null check applies on both
   * paths.
   */
  public static AdMobConfigurationGateway adMobConfigurationGateway(SeparateBehaviorModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.adMobConfigurationGateway());
  }
}
