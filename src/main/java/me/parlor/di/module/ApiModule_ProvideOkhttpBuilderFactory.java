/*
 * Supplies the OkHttpClient by calling ApiModule.provideOkhttpBuilder with an interceptor taken
 * from its provider. get resolves the interceptor on each call and rejects a null result from the
 * module.
 */
package me.parlor.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiModule_ProvideOkhttpBuilderFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<HttpLoggingInterceptor> interceptorProvider;

  public ApiModule_ProvideOkhttpBuilderFactory(ApiModule module,
      Provider<HttpLoggingInterceptor> interceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor is fetched again on every get, so whether it is shared depends on the
    // provider passed in.
    return provideOkhttpBuilder(module, interceptorProvider.get());
  }

  public static ApiModule_ProvideOkhttpBuilderFactory create(ApiModule module,
      Provider<HttpLoggingInterceptor> interceptorProvider) {
    return new ApiModule_ProvideOkhttpBuilderFactory(module, interceptorProvider);
  }

  public static OkHttpClient provideOkhttpBuilder(ApiModule instance,
      HttpLoggingInterceptor interceptor) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideOkhttpBuilder(interceptor));
  }
}
