/*
 * Dagger factory that obtains an UploadImageApi from ApiModule, feeding it an OkHttpClient fetched
 * from the provider at each get call.
 */
package me.parlor.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.parlor.repositoriy.api.call.UploadImageApi;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideUploadImageApiFactory implements Factory<UploadImageApi> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideUploadImageApiFactory(
      ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public UploadImageApi get() {
    return provideUploadImageApi(module, okHttpClientProvider.get());
  }

  public static ApiModule_ProvideUploadImageApiFactory create(
      ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideUploadImageApiFactory(module, okHttpClientProvider);
  }

  /**
   * The method is static so callers can run the module method without a factory instance. A null
   * from the module throws here with the stated message.
   */
  public static UploadImageApi provideUploadImageApi(ApiModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(
        instance.provideUploadImageApi(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
