/*
 * Creates AuthenticationServiceImpl from a Context and a CurrentParseDBUserManager, each taken
 * from its own provider. get builds a fresh instance on every call, and newInstance lets the
 * constructor be called directly with ready values.
 */
package me.parlor.domain.components.auth;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.repositoriy.parse.CurrentParseDBUserManager;

public final class AuthenticationServiceImpl_Factory implements Factory<AuthenticationServiceImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<CurrentParseDBUserManager> parseUserManagerProvider;

  public AuthenticationServiceImpl_Factory(Provider<Context> contextProvider,
      Provider<CurrentParseDBUserManager> parseUserManagerProvider) {
    this.contextProvider = contextProvider;
    this.parseUserManagerProvider = parseUserManagerProvider;
  }

  @Override
  public AuthenticationServiceImpl get() {
    // Both providers are resolved on every get, so two calls produce two separate services unless
    // the caller caches the result.
    return newInstance(contextProvider.get(), parseUserManagerProvider.get());
  }

  public static AuthenticationServiceImpl_Factory create(Provider<Context> contextProvider,
      Provider<CurrentParseDBUserManager> parseUserManagerProvider) {
    // Only stores the providers and resolves nothing, so creating the factory needs no Context
    // yet.
    return new AuthenticationServiceImpl_Factory(contextProvider, parseUserManagerProvider);
  }

  public static AuthenticationServiceImpl newInstance(Context context,
      CurrentParseDBUserManager parseUserManager) {
    // Passes the arguments straight through with no null checks, unlike the module-based
    // factories.
    return new AuthenticationServiceImpl(context, parseUserManager);
  }
}
