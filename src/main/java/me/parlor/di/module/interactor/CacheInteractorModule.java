/*
 * Maps ICacheInteractor to CacheInteractor so consumers depend only on the interface.
 * CacheInteractor must be injectable by the graph.
 */
package me.parlor.di.module.interactor;

import dagger.Binds;
import dagger.Module;

import me.parlor.domain.interactors.cache.CacheInteractor;
import me.parlor.domain.interactors.cache.ICacheInteractor;

@Module
public abstract class CacheInteractorModule {
    @Binds
    public abstract ICacheInteractor bindCacheInteractor(CacheInteractor cacheInteractor);
}
