/*
 * Dagger factory that builds a ThreadsInteractor from providers of its three dependencies. It sits
 * in the same package so that it can call the package-private constructor.
 */
package me.parlor.domain.interactors.threads;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.domain.components.firebase.threads.IThreadsManager;
import me.parlor.domain.interactors.cache.ICacheInteractor;
import me.parlor.repositoriy.parse.ParseConfig;

public final class ThreadsInteractor_Factory implements Factory<ThreadsInteractor> {
  /**
   * Each provider is queried only when get() runs, not when the factory is created.
   */
  private final Provider<IThreadsManager> threadsManagerProvider;

  private final Provider<ICacheInteractor> cacheInteractorProvider;

  private final Provider<ParseConfig> parseConfigProvider;

  public ThreadsInteractor_Factory(
      Provider<IThreadsManager> threadsManagerProvider,
      Provider<ICacheInteractor> cacheInteractorProvider,
      Provider<ParseConfig> parseConfigProvider) {
    this.threadsManagerProvider = threadsManagerProvider;
    this.cacheInteractorProvider = cacheInteractorProvider;
    this.parseConfigProvider = parseConfigProvider;
  }

  @Override
  public ThreadsInteractor get() {
    // Every get() call asks each provider again and returns a new ThreadsInteractor; this factory
    // keeps no instance of its own.
    return newInstance(
        threadsManagerProvider.get(), cacheInteractorProvider.get(), parseConfigProvider.get());
  }

  public static ThreadsInteractor_Factory create(
      Provider<IThreadsManager> threadsManagerProvider,
      Provider<ICacheInteractor> cacheInteractorProvider,
      Provider<ParseConfig> parseConfigProvider) {
    return new ThreadsInteractor_Factory(
        threadsManagerProvider, cacheInteractorProvider, parseConfigProvider);
  }

  /**
   * Builds directly from given instances, without providers. get() delegates here, so both paths
   * share the same constructor call.
   */
  public static ThreadsInteractor newInstance(
      IThreadsManager threadsManager, ICacheInteractor cacheInteractor, ParseConfig parseConfig) {
    return new ThreadsInteractor(threadsManager, cacheInteractor, parseConfig);
  }
}
