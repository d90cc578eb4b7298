/*
 * Dagger factory for AdvService. It constructs AdvService directly with an IAdvUser fetched from
 * the provider, so every get call yields a new AdvService.
 */
package me.parlor.domain.components.ads;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdvService_Factory implements Factory<AdvService> {
  private final Provider<IAdvUser> adsUserProvider;

  public AdvService_Factory(Provider<IAdvUser> adsUserProvider) {
    this.adsUserProvider = adsUserProvider;
  }

  @Override
  public AdvService get() {
    return newInstance(adsUserProvider.get());
  }

  public static AdvService_Factory create(Provider<IAdvUser> adsUserProvider) {
    return new AdvService_Factory(adsUserProvider);
  }

  public static AdvService newInstance(IAdvUser adsUser) {
    return new AdvService(adsUser);
  }
}
