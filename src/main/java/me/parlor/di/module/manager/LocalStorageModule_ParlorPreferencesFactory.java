/*
 * Factory for the "Parlor" SharedPreferences. get() resolves a Context and calls
 * LocalStorageModule.parlorPreferences through the static helper. create builds the factory from a
 * Context provider.
 */
package me.parlor.di.module.manager;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalStorageModule_ParlorPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public LocalStorageModule_ParlorPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return parlorPreferences(contextProvider.get());
  }

  public static LocalStorageModule_ParlorPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new LocalStorageModule_ParlorPreferencesFactory(contextProvider);
  }

  public static SharedPreferences parlorPreferences(Context context) {
    // A null result from the module method raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(LocalStorageModule.parlorPreferences(context));
  }
}
