/*
 * Produces UserProfileApi from ApiModule.provideUserProfileApi, given the OkHttpClient that
 * okHttpClientProvider returns. get resolves the client itself, while the static
 * provideUserProfileApi lets a caller that already holds a client skip the provider.
 */
package me.parlor.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.parlor.repositoriy.api.call.UserProfileApi;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideUserProfileApiFactory implements Factory<UserProfileApi> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideUserProfileApiFactory(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public UserProfileApi get() {
    return provideUserProfileApi(module, okHttpClientProvider.get());
  }

  public static ApiModule_ProvideUserProfileApiFactory create(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideUserProfileApiFactory(module, okHttpClientProvider);
  }

  public static UserProfileApi provideUserProfileApi(ApiModule instance, OkHttpClient okHttpClient) {
    // A null from the module becomes a NullPointerException here, so callers of get receive either
    // a non-null UserProfileApi or an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideUserProfileApi(okHttpClient));
  }
}
