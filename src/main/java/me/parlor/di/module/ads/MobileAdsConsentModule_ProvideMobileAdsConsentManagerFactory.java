/*
 * Dagger factory for MobileAdsConsentManager. Its get() fetches a Context from its provider and
 * passes it, with the held MobileAdsConsentModule, to the static helper. That helper calls the
 * module method and rejects a null result.
 */
package me.parlor.di.module.ads;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.parlor.ui.ads.MobileAdsConsentManager;

public final class MobileAdsConsentModule_ProvideMobileAdsConsentManagerFactory
    implements Factory<MobileAdsConsentManager> {
  private final MobileAdsConsentModule module;

  private final Provider<Context> contextProvider;

  public MobileAdsConsentModule_ProvideMobileAdsConsentManagerFactory(
      MobileAdsConsentModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MobileAdsConsentManager get() {
    // The Context is resolved at call time, so each get() uses whatever instance the provider
    // hands out then. Nothing is cached here.
    return provideMobileAdsConsentManager(module, contextProvider.get());
  }

  public static MobileAdsConsentModule_ProvideMobileAdsConsentManagerFactory create(
      MobileAdsConsentModule module, Provider<Context> contextProvider) {
    return new MobileAdsConsentModule_ProvideMobileAdsConsentManagerFactory(module, contextProvider);
  }

  public static MobileAdsConsentManager provideMobileAdsConsentManager(
      MobileAdsConsentModule instance, Context context) {
    // A null from the module ends in a NullPointerException here, so it is never injected.
    return Preconditions.checkNotNullFromProvides(instance.provideMobileAdsConsentManager(context));
  }
}
