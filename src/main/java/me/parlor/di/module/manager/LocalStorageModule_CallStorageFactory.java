/*
 * Factory for CallStorage. get() first resolves a KeyValueStorage from its provider and then
 * passes it to LocalStorageModule.callStorage. The static create lets a component build the
 * factory, and the static callStorage lets a caller invoke the provision directly with a ready
 * instance.
 */
package me.parlor.di.module.manager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.parlor.repositoriy.local.CallStorage;
import me.parlor.repositoriy.local.KeyValueStorage;

public final class LocalStorageModule_CallStorageFactory implements Factory<CallStorage> {
  private final Provider<KeyValueStorage> keyValueStorageProvider;

  public LocalStorageModule_CallStorageFactory(
      Provider<KeyValueStorage> keyValueStorageProvider) {
    this.keyValueStorageProvider = keyValueStorageProvider;
  }

  @Override
  public CallStorage get() {
    return callStorage(keyValueStorageProvider.get());
  }

  public static LocalStorageModule_CallStorageFactory create(
      Provider<KeyValueStorage> keyValueStorageProvider) {
    return new LocalStorageModule_CallStorageFactory(keyValueStorageProvider);
  }

  public static CallStorage callStorage(KeyValueStorage keyValueStorage) {
    // Throws NullPointerException if the module method returns null, because a provision may not
    // yield null.
    return Preconditions.checkNotNullFromProvides(LocalStorageModule.callStorage(keyValueStorage));
  }
}
