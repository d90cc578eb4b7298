/*
 * Dagger factory for FacebookAuthManager that builds a new instance per get call from the Context
 * its provider supplies. create and newInstance let callers build it without holding a factory.
 */
package me.parlor.domain.components.auth.facebook;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacebookAuthManager_Factory implements Factory<FacebookAuthManager> {
  private final Provider<Context> cProvider;

  public FacebookAuthManager_Factory(Provider<Context> cProvider) {
    this.cProvider = cProvider;
  }

  @Override
  public FacebookAuthManager get() {
    return newInstance(cProvider.get());
  }

  public static FacebookAuthManager_Factory create(Provider<Context> cProvider) {
    return new FacebookAuthManager_Factory(cProvider);
  }

  public static FacebookAuthManager newInstance(Context c) {
    return new FacebookAuthManager(c);
  }
}
