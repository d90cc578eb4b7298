/*
 * Creates PreferenceStorage objects for Dagger: create stores the Context provider, and each get()
 * reads a Context from it and hands it to newInstance, which calls the constructor; newInstance
 * can also be used directly with a Context.
 */
package me.parlor.repositoriy.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceStorage_Factory implements Factory<PreferenceStorage> {
  private final Provider<Context> contextProvider;

  public PreferenceStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceStorage get() {
    return newInstance(contextProvider.get());
  }

  public static PreferenceStorage_Factory create(Provider<Context> contextProvider) {
    return new PreferenceStorage_Factory(contextProvider);
  }

  public static PreferenceStorage newInstance(Context context) {
    return new PreferenceStorage(context);
  }
}
