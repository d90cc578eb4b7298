/*
 * Supplies ICurrentUserManager through AppModule.provideCurrentUserManager, which needs no inputs
 * and constructs a new CurrentUserManager on each call. get is that call plus a null check.
 */
package me.parlor.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.parlor.domain.components.user.current.ICurrentUserManager;

public final class AppModule_ProvideCurrentUserManagerFactory implements Factory<ICurrentUserManager> {
  private final AppModule module;

  public AppModule_ProvideCurrentUserManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ICurrentUserManager get() {
    return provideCurrentUserManager(module);
  }

  public static AppModule_ProvideCurrentUserManagerFactory create(AppModule module) {
    return new AppModule_ProvideCurrentUserManagerFactory(module);
  }

  public static ICurrentUserManager provideCurrentUserManager(AppModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentUserManager());
  }
}
