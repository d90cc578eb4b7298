/*
 * Supplies the OkHttp HttpLoggingInterceptor from ApiModule.provideInterseptor, which takes no
 * inputs. The factory stores only the module, so each get call asks the module again.
 */
package me.parlor.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiModule_ProvideInterseptorFactory implements Factory<HttpLoggingInterceptor> {
  private final ApiModule module;

  public ApiModule_ProvideInterseptorFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideInterseptor(module);
  }

  public static ApiModule_ProvideInterseptorFactory create(ApiModule module) {
    return new ApiModule_ProvideInterseptorFactory(module);
  }

  public static HttpLoggingInterceptor provideInterseptor(ApiModule instance) {
    // Rejects a null interceptor from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideInterseptor());
  }
}
