/*
 * Produces PunsApi by handing the OkHttpClient from okHttpClientProvider to
 * ApiModule.providePunsApi. The constructor only stores the provider and first calls it inside
 * get, so building the factory does not build a client.
 */
package me.parlor.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.parlor.repositoriy.api.call.PunsApi;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidePunsApiFactory implements Factory<PunsApi> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidePunsApiFactory(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public PunsApi get() {
    return providePunsApi(module, okHttpClientProvider.get());
  }

  public static ApiModule_ProvidePunsApiFactory create(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvidePunsApiFactory(module, okHttpClientProvider);
  }

  public static PunsApi providePunsApi(ApiModule instance, OkHttpClient okHttpClient) {
    // The module's result must be non-null, or checkNotNullFromProvides throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePunsApi(okHttpClient));
  }
}
