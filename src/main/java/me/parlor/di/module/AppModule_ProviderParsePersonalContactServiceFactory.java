/*
 * Creates IParsePersonalContactController by taking an IUsersManager from userServiceProvider and
 * passing it to AppModule.providerParsePersonalContactService, which builds a
 * ParsePersonalContactController around it. The call history and relation bindings in AppModule
 * take the same IUsersManager type, so this factory depends on whatever that provider returns.
 */
package me.parlor.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.parlor.repositoriy.parse.IParsePersonalContactController;
import me.parlor.repositoriy.parse.IUsersManager;

public final class AppModule_ProviderParsePersonalContactServiceFactory implements Factory<IParsePersonalContactController> {
  private final AppModule module;

  private final Provider<IUsersManager> userServiceProvider;

  public AppModule_ProviderParsePersonalContactServiceFactory(AppModule module,
      Provider<IUsersManager> userServiceProvider) {
    this.module = module;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public IParsePersonalContactController get() {
    // The users manager is fetched on every get, before the module builds the controller.
    return providerParsePersonalContactService(module, userServiceProvider.get());
  }

  public static AppModule_ProviderParsePersonalContactServiceFactory create(AppModule module,
      Provider<IUsersManager> userServiceProvider) {
    return new AppModule_ProviderParsePersonalContactServiceFactory(module, userServiceProvider);
  }

  public static IParsePersonalContactController providerParsePersonalContactService(AppModule instance,
      IUsersManager userService) {
    // A null controller from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providerParsePersonalContactService(userService));
  }
}
