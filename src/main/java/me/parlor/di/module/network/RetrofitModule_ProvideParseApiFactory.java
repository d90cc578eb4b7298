/*
 * Supplies ParseApi to Dagger by fetching an OkHttpClient from its provider and passing it to
 * RetrofitModule.provideParseApi. A null result is rejected before it reaches any caller.
 */
package me.parlor.di.module.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.parlor.data.retrofit.ParseApi;

import okhttp3.OkHttpClient;

/**
 * A {@link Factory} for {@link ParseApi} instances that are created by a {@link Module} and therefore
 * cannot use an {@code @Inject} constructor.
 */
public final class RetrofitModule_ProvideParseApiFactory implements Factory<ParseApi> {
  private final RetrofitModule module;
  /**
   * Read only inside get(), so the client is obtained at the moment a ParseApi is requested.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public RetrofitModule_ProvideParseApiFactory(RetrofitModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ParseApi get() {
    // Each call goes through the module again; any reuse of one ParseApi depends on the scope
    // around this factory.
    return provideParseApi(module, okHttpClientProvider.get());
  }

  public static RetrofitModule_ProvideParseApiFactory create(RetrofitModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new RetrofitModule_ProvideParseApiFactory(module, okHttpClientProvider);
  }

  public static ParseApi provideParseApi(RetrofitModule instance, OkHttpClient okHttpClient) {
    // checkNotNullFromProvides throws NullPointerException if provideParseApi returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideParseApi(okHttpClient));
  }
}
