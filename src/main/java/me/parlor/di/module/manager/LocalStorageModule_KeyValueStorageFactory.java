/*
 * Factory for KeyValueStorage. get() resolves the SharedPreferences from its provider and passes
 * it to LocalStorageModule.keyValueStorage through the static helper. The static create builds the
 * factory, and the static keyValueStorage lets a caller supply the preferences directly.
 */
package me.parlor.di.module.manager;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.parlor.repositoriy.local.KeyValueStorage;

public final class LocalStorageModule_KeyValueStorageFactory implements Factory<KeyValueStorage> {
  private final Provider<SharedPreferences> preferencesProvider;

  public LocalStorageModule_KeyValueStorageFactory(
      Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public KeyValueStorage get() {
    return keyValueStorage(preferencesProvider.get());
  }

  public static LocalStorageModule_KeyValueStorageFactory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new LocalStorageModule_KeyValueStorageFactory(preferencesProvider);
  }

  public static KeyValueStorage keyValueStorage(SharedPreferences preferences) {
    // Throws NullPointerException if the module hands back null, so a broken provision fails here
    // and not at a later use.
    return Preconditions.checkNotNullFromProvides(LocalStorageModule.keyValueStorage(preferences));
  }
}
