/*
 * Dagger factory for TwitterAuthManager. get takes a Context from the provider and constructs a
 * new manager on every call, each with its own TwitterAuthClient; create wraps the provider, and
 * newInstance builds a manager directly.
 */
package me.parlor.domain.components.auth.twitter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TwitterAuthManager_Factory implements Factory<TwitterAuthManager> {
  private final Provider<Context> contextProvider;

  public TwitterAuthManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TwitterAuthManager get() {
    return newInstance(contextProvider.get());
  }

  public static TwitterAuthManager_Factory create(Provider<Context> contextProvider) {
    return new TwitterAuthManager_Factory(contextProvider);
  }

  public static TwitterAuthManager newInstance(Context context) {
    return new TwitterAuthManager(context);
  }
}
