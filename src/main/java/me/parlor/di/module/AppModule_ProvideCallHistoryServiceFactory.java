/*
 * Creates the ICallHistoryService by passing an IUsersManager from userServiceProvider to
 * AppModule.provideCallHistoryService, which builds a ParseCallHistoryService around it. The
 * factory stores only the module and the provider, so each get call yields a new service unless
 * the caller caches it.
 */
package me.parlor.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.parlor.domain.components.history.ICallHistoryService;
import me.parlor.repositoriy.parse.IUsersManager;

public final class AppModule_ProvideCallHistoryServiceFactory implements Factory<ICallHistoryService> {
  private final AppModule module;

  private final Provider<IUsersManager> userServiceProvider;

  public AppModule_ProvideCallHistoryServiceFactory(AppModule module,
      Provider<IUsersManager> userServiceProvider) {
    this.module = module;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public ICallHistoryService get() {
    // The users manager is resolved first and then handed to the module.
    return provideCallHistoryService(module, userServiceProvider.get());
  }

  public static AppModule_ProvideCallHistoryServiceFactory create(AppModule module,
      Provider<IUsersManager> userServiceProvider) {
    return new AppModule_ProvideCallHistoryServiceFactory(module, userServiceProvider);
  }

  public static ICallHistoryService provideCallHistoryService(AppModule instance,
      IUsersManager userService) {
    // A null result is turned into a NullPointerException before it leaves the factory.
    return Preconditions.checkNotNullFromProvides(instance.provideCallHistoryService(userService));
  }
}
