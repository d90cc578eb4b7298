/*
 * Supplies CacheInteractor instances for Dagger. get() asks the Provider for a cache manager and
 * builds a new interactor on each call. It can call the package-private constructor because it is
 * in the same package.
 */
package me.parlor.domain.interactors.cache;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.repositoriy.cache.ICacheManager;

public final class CacheInteractor_Factory implements Factory<CacheInteractor> {
  private final Provider<ICacheManager> cacheManagerProvider;

  public CacheInteractor_Factory(Provider<ICacheManager> cacheManagerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public CacheInteractor get() {
    return newInstance(cacheManagerProvider.get());
  }

  public static CacheInteractor_Factory create(Provider<ICacheManager> cacheManagerProvider) {
    return new CacheInteractor_Factory(cacheManagerProvider);
  }

  public static CacheInteractor newInstance(ICacheManager cacheManager) {
    return new CacheInteractor(cacheManager);
  }
}
