/*
 * Dagger factory for PhoneAuthManager. get pulls a FirebaseAuth from the provider and calls the
 * constructor each time, so every call returns a new manager; create wraps a provider, and
 * newInstance builds a manager directly.
 */
package me.parlor.domain.components.auth.phone;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneAuthManager_Factory implements Factory<PhoneAuthManager> {
  private final Provider<FirebaseAuth> mAuthProvider;

  public PhoneAuthManager_Factory(Provider<FirebaseAuth> mAuthProvider) {
    this.mAuthProvider = mAuthProvider;
  }

  @Override
  public PhoneAuthManager get() {
    return newInstance(mAuthProvider.get());
  }

  public static PhoneAuthManager_Factory create(Provider<FirebaseAuth> mAuthProvider) {
    return new PhoneAuthManager_Factory(mAuthProvider);
  }

  public static PhoneAuthManager newInstance(FirebaseAuth mAuth) {
    return new PhoneAuthManager(mAuth);
  }
}
