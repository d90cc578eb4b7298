/*
 * Supplies ISettingsService by passing the Context from contextProvider to
 * AppModule.provideSettingsService, which returns a PreferencesSettingsService for it. Nothing is
 * cached here, so each get resolves the Context and builds the service again.
 */
package me.parlor.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.parlor.domain.interactors.settings.local.ISettingsService;

public final class AppModule_ProvideSettingsServiceFactory implements Factory<ISettingsService> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideSettingsServiceFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ISettingsService get() {
    // Delegates to the static helper, so this path and direct static callers apply the same null
    // check.
    return provideSettingsService(module, contextProvider.get());
  }

  public static AppModule_ProvideSettingsServiceFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideSettingsServiceFactory(module, contextProvider);
  }

  public static ISettingsService provideSettingsService(AppModule instance, Context context) {
    // A null service from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsService(context));
  }
}
