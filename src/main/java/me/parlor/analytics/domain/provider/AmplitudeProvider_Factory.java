/*
 * Supplies AmplitudeProvider instances built from an Android Context. get() resolves the Context
 * provider and passes the result to newInstance, which calls the AmplitudeProvider constructor.
 */
package me.parlor.analytics.domain.provider;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AmplitudeProvider_Factory implements Factory<AmplitudeProvider> {
  private final Provider<Context> contextProvider;

  public AmplitudeProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AmplitudeProvider get() {
    // The Context comes from the provider on every call, so each new AmplitudeProvider gets
    // whatever Context that binding supplies at that moment.
    return newInstance(contextProvider.get());
  }

  public static AmplitudeProvider_Factory create(Provider<Context> contextProvider) {
    return new AmplitudeProvider_Factory(contextProvider);
  }

  public static AmplitudeProvider newInstance(Context context) {
    return new AmplitudeProvider(context);
  }
}
