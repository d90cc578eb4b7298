/*
 * Builds a FirebaseAuthManager around the FirebaseAuth from its provider, creating a new manager
 * on each get.
 */
package me.parlor.domain.components.auth;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseAuthManager_Factory implements Factory<FirebaseAuthManager> {
  private final Provider<FirebaseAuth> authProvider;

  public FirebaseAuthManager_Factory(Provider<FirebaseAuth> authProvider) {
    this.authProvider = authProvider;
  }

  @Override
  public FirebaseAuthManager get() {
    // The FirebaseAuth is fetched anew on each call. Managers share one session only if the
    // provider returns the same instance.
    return newInstance(authProvider.get());
  }

  public static FirebaseAuthManager_Factory create(Provider<FirebaseAuth> authProvider) {
    return new FirebaseAuthManager_Factory(authProvider);
  }

  public static FirebaseAuthManager newInstance(FirebaseAuth auth) {
    return new FirebaseAuthManager(auth);
  }
}
