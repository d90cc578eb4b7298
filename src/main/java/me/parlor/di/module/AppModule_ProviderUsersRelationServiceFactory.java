/*
 * Dagger factory that builds an IUsersRelationController by asking
 * AppModule.providerUsersRelationService, passing in an IUsersManager taken from its provider when
 * get() runs. Components can use the static create to hold the factory, or call the static
 * providerUsersRelationService to reach the module method directly.
 */
package me.parlor.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.parlor.repositoriy.parse.IUsersManager;
import me.parlor.repositoriy.parse.IUsersRelationController;

public final class AppModule_ProviderUsersRelationServiceFactory implements Factory<IUsersRelationController> {
  private final AppModule module;

  private final Provider<IUsersManager> userServiceProvider;

  public AppModule_ProviderUsersRelationServiceFactory(
      AppModule module, Provider<IUsersManager> userServiceProvider) {
    this.module = module;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public IUsersRelationController get() {
    // A fresh IUsersManager is pulled on every call, and the factory keeps no result between
    // calls.
    return providerUsersRelationService(module, userServiceProvider.get());
  }

  public static AppModule_ProviderUsersRelationServiceFactory create(
      AppModule module, Provider<IUsersManager> userServiceProvider) {
    return new AppModule_ProviderUsersRelationServiceFactory(module, userServiceProvider);
  }

  public static IUsersRelationController providerUsersRelationService(
      AppModule instance, IUsersManager userService) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providerUsersRelationService(userService));
  }
}
