/*
 * Creates AuthInteractor instances for Dagger from two Providers. get() asks each Provider for a
 * dependency on every call and builds a new AuthInteractor, so any sharing of instances comes from
 * the Providers passed to create. newInstance builds one directly from dependencies that are
 * already available.
 */
package me.parlor.domain.interactors.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.domain.components.auth.FirebaseAuthManager;
import me.parlor.repositoriy.parse.CurrentParseDBUserManager;

public final class AuthInteractor_Factory implements Factory<AuthInteractor> {
  private final Provider<FirebaseAuthManager> firebaseAuthManagerProvider;

  private final Provider<CurrentParseDBUserManager> majorParseServiceProvider;

  /**
   * The Provider order matches the AuthInteractor constructor: the Firebase manager first, the
   * Parse user manager second.
   */
  public AuthInteractor_Factory(
      Provider<FirebaseAuthManager> firebaseAuthManagerProvider,
      Provider<CurrentParseDBUserManager> majorParseServiceProvider) {
    this.firebaseAuthManagerProvider = firebaseAuthManagerProvider;
    this.majorParseServiceProvider = majorParseServiceProvider;
  }

  @Override
  public AuthInteractor get() {
    return newInstance(firebaseAuthManagerProvider.get(), majorParseServiceProvider.get());
  }

  public static AuthInteractor_Factory create(
      Provider<FirebaseAuthManager> firebaseAuthManagerProvider,
      Provider<CurrentParseDBUserManager> majorParseServiceProvider) {
    return new AuthInteractor_Factory(firebaseAuthManagerProvider, majorParseServiceProvider);
  }

  public static AuthInteractor newInstance(
      FirebaseAuthManager firebaseAuthManager, CurrentParseDBUserManager majorParseService) {
    return new AuthInteractor(firebaseAuthManager, majorParseService);
  }
}
