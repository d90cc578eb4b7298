package me.parlor.di.module.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

/**
 * A {@link Factory} for {@link Interceptor} instances that are created by a {@link Module} and therefore
 * cannot use an {@code @Inject} constructor.
 */
public final class OkHttpModule_ProvideUserAgentInterceptorFactory implements Factory<Interceptor> {
  private final OkHttpModule module;

  public OkHttpModule_ProvideUserAgentInterceptorFactory(OkHttpModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    // Nothing is cached here; every call returns whatever interceptor the module builds.
    return provideUserAgentInterceptor(module);
  }

  public static OkHttpModule_ProvideUserAgentInterceptorFactory create(OkHttpModule module) {
    return new OkHttpModule_ProvideUserAgentInterceptorFactory(module);
  }

  public static Interceptor provideUserAgentInterceptor(OkHttpModule instance) {
    // A null from the module raises NullPointerException at this point rather than inside OkHttp.
    return Preconditions.checkNotNullFromProvides(instance.provideUserAgentInterceptor());
  }
}
