/*
 * Builds the "Parlor" OkHttpClient for Dagger by taking an interceptor from its provider and
 * handing it to OkHttpModule.provideOkHttpClient. A null result is rejected before it reaches any
 * caller.
 */
package me.parlor.di.module.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * A {@link Factory} for {@link OkHttpClient} instances that are created by a {@link Module} and therefore
 * cannot use an {@code @Inject} constructor.
 */
public final class OkHttpModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final OkHttpModule module;
  /**
   * Queried on each get(), not at construction, so the interceptor binding's own scope decides
   * whether the same instance comes back.
   */
  private final Provider<Interceptor> userAgentInterceptorProvider;

  public OkHttpModule_ProvideOkHttpClientFactory(OkHttpModule module,
      Provider<Interceptor> userAgentInterceptorProvider) {
    this.module = module;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, userAgentInterceptorProvider.get());
  }

  /**
   * Static entry point equal to the constructor, so callers can wire the factory without naming
   * it.
   */
  public static OkHttpModule_ProvideOkHttpClientFactory create(OkHttpModule module,
      Provider<Interceptor> userAgentInterceptorProvider) {
    return new OkHttpModule_ProvideOkHttpClientFactory(module, userAgentInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(OkHttpModule instance,
      Interceptor userAgentInterceptor) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(userAgentInterceptor));
  }
}
