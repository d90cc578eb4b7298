/*
 * Dagger Factory producing a FullScreenAdFactory: each get() fetches an AdMobConfiguration from
 * its provider and passes it to SeparateBehaviorModule.provideAdFactory. No instance is kept
 * between calls, and a null from the module throws a NullPointerException.
 */
package me.parlor.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.parlor.repositoriy.firebase.ad_keys.AdMobConfiguration;
import me.parlor.util.ui.ad.FullScreenAdFactory;

@SuppressWarnings("unchecked")
public final class SeparateBehaviorModule_ProvideAdFactoryFactory implements Factory<FullScreenAdFactory> {
  private final SeparateBehaviorModule module;

  /**
   * Queried once per get() call for the module method's single argument, and not at construction.
   */
  private final Provider<AdMobConfiguration> repositoryProvider;

  public SeparateBehaviorModule_ProvideAdFactoryFactory(SeparateBehaviorModule module,
      Provider<AdMobConfiguration> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FullScreenAdFactory get() {
    return provideAdFactory(module, repositoryProvider.get());
  }

  public static SeparateBehaviorModule_ProvideAdFactoryFactory create(SeparateBehaviorModule module,
      Provider<AdMobConfiguration> repositoryProvider) {
    return new SeparateBehaviorModule_ProvideAdFactoryFactory(module, repositoryProvider);
  }

  public static FullScreenAdFactory provideAdFactory(SeparateBehaviorModule instance,
      AdMobConfiguration repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdFactory(repository));
  }
}
