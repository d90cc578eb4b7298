/*
 * Supplies DeleteAccountApi by delegating to ApiModule.provideDeleteAccountApi, which takes no
 * dependencies. get and the static provideDeleteAccountApi share this single path.
 */
package me.parlor.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.parlor.repositoriy.api.call.DeleteAccountApi;

public final class ApiModule_ProvideDeleteAccountApiFactory implements Factory<DeleteAccountApi> {
  private final ApiModule module;

  public ApiModule_ProvideDeleteAccountApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public DeleteAccountApi get() {
    return provideDeleteAccountApi(module);
  }

  public static ApiModule_ProvideDeleteAccountApiFactory create(ApiModule module) {
    return new ApiModule_ProvideDeleteAccountApiFactory(module);
  }

  public static DeleteAccountApi provideDeleteAccountApi(ApiModule instance) {
    // A null return from the module fails here with NullPointerException instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteAccountApi());
  }
}
