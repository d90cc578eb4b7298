/*
 * Supplies MobileAdsConsentManager instances, creating a new one from the provider's Context on
 * each get call, while newInstance accepts a Context directly.
 */
package me.parlor.ui.ads;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileAdsConsentManager_Factory implements Factory<MobileAdsConsentManager> {
  private final Provider<Context> contextProvider;

  public MobileAdsConsentManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MobileAdsConsentManager get() {
    // The Context is read at each get, not when the factory is built.
    return newInstance(contextProvider.get());
  }

  public static MobileAdsConsentManager_Factory create(Provider<Context> contextProvider) {
    return new MobileAdsConsentManager_Factory(contextProvider);
  }

  public static MobileAdsConsentManager newInstance(Context context) {
    return new MobileAdsConsentManager(context);
  }
}
