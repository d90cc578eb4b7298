/*
 * Builds an IApiManager by taking one instance each of ParlorApi, DeleteAccountApi, PunsApi and
 * UserProfileApi from their providers and passing them, together with the ApiModule, to the
 * module's provideApiManager method. Callers either construct the factory directly or use create,
 * then call get. The factory keeps only the module and the four providers, so every get runs the
 * whole chain again.
 */
package me.parlor.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.parlor.repositoriy.api.IApiManager;
import me.parlor.repositoriy.api.call.DeleteAccountApi;
import me.parlor.repositoriy.api.call.ParlorApi;
import me.parlor.repositoriy.api.call.PunsApi;
import me.parlor.repositoriy.api.call.UserProfileApi;

public final class ApiModule_ProvideApiManagerFactory implements Factory<IApiManager> {
  private final ApiModule module;

  private final Provider<ParlorApi> parlorApiProvider;

  private final Provider<DeleteAccountApi> deleteAccountApiProvider;

  private final Provider<PunsApi> punsApiProvider;

  private final Provider<UserProfileApi> userProfileApiProvider;

  public ApiModule_ProvideApiManagerFactory(ApiModule module,
      Provider<ParlorApi> parlorApiProvider, Provider<DeleteAccountApi> deleteAccountApiProvider,
      Provider<PunsApi> punsApiProvider, Provider<UserProfileApi> userProfileApiProvider) {
    this.module = module;
    this.parlorApiProvider = parlorApiProvider;
    this.deleteAccountApiProvider = deleteAccountApiProvider;
    this.punsApiProvider = punsApiProvider;
    this.userProfileApiProvider = userProfileApiProvider;
  }

  @Override
  public IApiManager get() {
    // The four providers are called left to right in argument order, so ParlorApi is resolved
    // before DeleteAccountApi, PunsApi and UserProfileApi.
    return provideApiManager(module, parlorApiProvider.get(), deleteAccountApiProvider.get(), punsApiProvider.get(), userProfileApiProvider.get());
  }

  public static ApiModule_ProvideApiManagerFactory create(ApiModule module,
      Provider<ParlorApi> parlorApiProvider, Provider<DeleteAccountApi> deleteAccountApiProvider,
      Provider<PunsApi> punsApiProvider, Provider<UserProfileApi> userProfileApiProvider) {
    return new ApiModule_ProvideApiManagerFactory(module, parlorApiProvider, deleteAccountApiProvider, punsApiProvider, userProfileApiProvider);
  }

  public static IApiManager provideApiManager(ApiModule instance, ParlorApi parlorApi,
      DeleteAccountApi deleteAccountApi, PunsApi punsApi, UserProfileApi userProfileApi) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get
    // never hands a null manager to its caller.
    return Preconditions.checkNotNullFromProvides(instance.provideApiManager(parlorApi, deleteAccountApi, punsApi, userProfileApi));
  }
}
