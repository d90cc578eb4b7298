/*
 * Dagger Factory for IAdvService: on each get() it obtains an IUsersManager from its provider and
 * calls SeparateBehaviorModule.provideAdvService with it. Nothing is stored between calls, so
 * every get() reaches the module method again, and checkNotNullFromProvides turns a null result
 * into a NullPointerException.
 */
package me.parlor.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.parlor.domain.components.ads.IAdvService;
import me.parlor.repositoriy.parse.IUsersManager;

@SuppressWarnings("unchecked")
public final class SeparateBehaviorModule_ProvideAdvServiceFactory implements Factory<IAdvService> {
  private final SeparateBehaviorModule module;

  private final Provider<IUsersManager> usersManagerProvider;

  public SeparateBehaviorModule_ProvideAdvServiceFactory(SeparateBehaviorModule module,
      Provider<IUsersManager> usersManagerProvider) {
    this.module = module;
    this.usersManagerProvider = usersManagerProvider;
  }

  @Override
  public IAdvService get() {
    return provideAdvService(module, usersManagerProvider.get());
  }

  /**
   * Static creator that stores the module and provider as given; the provider is not queried until
   * get() runs.
   */
  public static SeparateBehaviorModule_ProvideAdvServiceFactory create(
      SeparateBehaviorModule module, Provider<IUsersManager> usersManagerProvider) {
    return new SeparateBehaviorModule_ProvideAdvServiceFactory(module, usersManagerProvider);
  }

  public static IAdvService provideAdvService(SeparateBehaviorModule instance,
      IUsersManager usersManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdvService(usersManager));
  }
}
