/*
 * Dagger factory for CurrentUserSessionInteractor. It keeps the session manager provider and, on
 * each get(), asks it for a manager and passes that to newInstance, which calls the
 * package-private constructor. create wraps a provider in a new factory.
 */
package me.parlor.domain.interactors.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.domain.components.firebase.user.IUserSessionManager;

public final class CurrentUserSessionInteractor_Factory implements Factory<CurrentUserSessionInteractor> {
  private final Provider<IUserSessionManager> userManagerProvider;

  public CurrentUserSessionInteractor_Factory(Provider<IUserSessionManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public CurrentUserSessionInteractor get() {
    return newInstance(userManagerProvider.get());
  }

  public static CurrentUserSessionInteractor_Factory create(
      Provider<IUserSessionManager> userManagerProvider) {
    return new CurrentUserSessionInteractor_Factory(userManagerProvider);
  }

  public static CurrentUserSessionInteractor newInstance(IUserSessionManager userManager) {
    return new CurrentUserSessionInteractor(userManager);
  }
}
