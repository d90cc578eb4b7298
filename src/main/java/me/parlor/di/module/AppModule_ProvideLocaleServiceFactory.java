/*
 * Builds the ILocaleService by taking a Context from contextProvider and passing it to
 * AppModule.provideLocaleService, which wraps it in a CrossPlatformLocalService. The Context is
 * read when get runs, and each call constructs a new service.
 */
package me.parlor.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.parlor.domain.components.locale.ILocaleService;

public final class AppModule_ProvideLocaleServiceFactory implements Factory<ILocaleService> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideLocaleServiceFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ILocaleService get() {
    // The Context is resolved before the module call, so a failing provider stops construction.
    return provideLocaleService(module, contextProvider.get());
  }

  public static AppModule_ProvideLocaleServiceFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideLocaleServiceFactory(module, contextProvider);
  }

  public static ILocaleService provideLocaleService(AppModule instance, Context context) {
    // Any null return is rejected with NullPointerException, so injected locale services are never
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideLocaleService(context));
  }
}
