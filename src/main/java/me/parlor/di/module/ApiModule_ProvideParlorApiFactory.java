/*
 * Produces ParlorApi by passing the OkHttpClient from okHttpClientProvider to
 * ApiModule.provideParlorApi. The client is fetched when get runs, not at construction, so the
 * factory uses whatever the provider returns at that moment.
 */
package me.parlor.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.parlor.repositoriy.api.call.ParlorApi;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideParlorApiFactory implements Factory<ParlorApi> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideParlorApiFactory(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ParlorApi get() {
    // okHttpClientProvider.get runs before the module call, so if it throws, provideParlorApi is
    // never reached.
    return provideParlorApi(module, okHttpClientProvider.get());
  }

  public static ApiModule_ProvideParlorApiFactory create(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideParlorApiFactory(module, okHttpClientProvider);
  }

  public static ParlorApi provideParlorApi(ApiModule instance, OkHttpClient okHttpClient) {
    // Turns a null ParlorApi from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideParlorApi(okHttpClient));
  }
}
