/*
 * Dagger factory that builds a BatchTransactionalApi by asking ApiModule for one. On each get call
 * it passes in an OkHttpClient taken from its provider, and it rejects a null result from the
 * module.
 */
package me.parlor.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.parlor.repositoriy.batch.BatchTransactionalApi;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideBatchTransactionalApiFactory implements Factory<BatchTransactionalApi> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideBatchTransactionalApiFactory(
      ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public BatchTransactionalApi get() {
    // The client is fetched from the provider on every call, so whether it is shared depends on
    // how that provider was bound.
    return provideBatchTransactionalApi(module, okHttpClientProvider.get());
  }

  public static ApiModule_ProvideBatchTransactionalApiFactory create(
      ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideBatchTransactionalApiFactory(module, okHttpClientProvider);
  }

  public static BatchTransactionalApi provideBatchTransactionalApi(
      ApiModule instance, OkHttpClient okHttpClient) {
    // checkNotNull throws with this message, so a null from the module fails here instead of
    // flowing into the graph.
    return Preconditions.checkNotNull(
        instance.provideBatchTransactionalApi(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
