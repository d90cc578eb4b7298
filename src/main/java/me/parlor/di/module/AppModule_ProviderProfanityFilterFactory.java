/*
 * Supplies IProfanityFilter by resolving a Context from contextProvider and calling
 * AppModule.providerProfanityFilter, which constructs a SimpleProfanityFilter with it. Each get
 * builds a new filter, because the factory keeps no result between calls.
 */
package me.parlor.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.parlor.domain.components.profanity.IProfanityFilter;

public final class AppModule_ProviderProfanityFilterFactory implements Factory<IProfanityFilter> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProviderProfanityFilterFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IProfanityFilter get() {
    // The Context is resolved before the module call, so a failing provider stops construction.
    return providerProfanityFilter(module, contextProvider.get());
  }

  public static AppModule_ProviderProfanityFilterFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProviderProfanityFilterFactory(module, contextProvider);
  }

  public static IProfanityFilter providerProfanityFilter(AppModule instance, Context context) {
    // checkNotNullFromProvides returns a non-null filter or throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providerProfanityFilter(context));
  }
}
