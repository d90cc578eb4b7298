/*
 * Builds CurrentParseDBUserManager from the ICurrentUserManager returned by
 * currentParlorUserProvider, through AppModule.provideParseService. The binding type is the
 * concrete CurrentParseDBUserManager rather than an interface, so injection sites must ask for
 * that class.
 */
package me.parlor.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.parlor.domain.components.user.current.ICurrentUserManager;
import me.parlor.repositoriy.parse.CurrentParseDBUserManager;

public final class AppModule_ProvideParseServiceFactory implements Factory<CurrentParseDBUserManager> {
  private final AppModule module;

  private final Provider<ICurrentUserManager> currentParlorUserProvider;

  public AppModule_ProvideParseServiceFactory(AppModule module,
      Provider<ICurrentUserManager> currentParlorUserProvider) {
    this.module = module;
    this.currentParlorUserProvider = currentParlorUserProvider;
  }

  @Override
  public CurrentParseDBUserManager get() {
    // The current user manager is obtained first, then handed to the module, which wraps it in a
    // new CurrentParseDBUserManager.
    return provideParseService(module, currentParlorUserProvider.get());
  }

  public static AppModule_ProvideParseServiceFactory create(AppModule module,
      Provider<ICurrentUserManager> currentParlorUserProvider) {
    return new AppModule_ProvideParseServiceFactory(module, currentParlorUserProvider);
  }

  public static CurrentParseDBUserManager provideParseService(AppModule instance,
      ICurrentUserManager currentParlorUser) {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideParseService(currentParlorUser));
  }
}
