/*
 * Provides ContactRepository by resolving a Context and passing it to
 * AppModule.providerContactRepository. The result is a CachingContactRepositoryDecorator wrapping
 * a ContentResolverContactRepository, so callers of get receive the caching layer, built new on
 * each call.
 */
package me.parlor.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.parlor.repositoriy.phone_contact.ContactRepository;

public final class AppModule_ProviderContactRepositoryFactory implements Factory<ContactRepository> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProviderContactRepositoryFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContactRepository get() {
    // The Context comes from contextProvider on every call.
    return providerContactRepository(module, contextProvider.get());
  }

  public static AppModule_ProviderContactRepositoryFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProviderContactRepositoryFactory(module, contextProvider);
  }

  public static ContactRepository providerContactRepository(AppModule instance, Context context) {
    // A null repository from the module makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providerContactRepository(context));
  }
}
