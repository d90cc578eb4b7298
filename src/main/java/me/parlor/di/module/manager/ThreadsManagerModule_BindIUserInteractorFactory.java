/*
 * Factory that produces IThreadsManager. It holds the ThreadsManagerModule instance plus one
 * provider for each of the five constructor dependencies. get() resolves all five providers and
 * then calls the module's provision method through the static bindIUserInteractor. The static
 * create is how a component builds the factory. The static bindIUserInteractor lets a caller
 * supply ready instances instead of providers.
 */
package me.parlor.di.module.manager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.parlor.domain.components.firebase.threads.IThreadsManager;
import me.parlor.domain.interactors.relation.IRelationInteractor;
import me.parlor.domain.interactors.session.ICurrentUserSessionInteractor;
import me.parlor.domain.interactors.store.IStoreInteractor;
import me.parlor.domain.interactors.user.IUserInteractor;
import me.parlor.repositoriy.firebase.IFirebaseDatabaseManager;

public final class ThreadsManagerModule_BindIUserInteractorFactory implements Factory<IThreadsManager> {
  /**
   * Kept because bindIUserInteractor is an instance method on a concrete module, so the call needs
   * this object.
   */
  private final ThreadsManagerModule module;

  /**
   * Each dependency is held as a Provider rather than an instance, so it is resolved only when
   * get() runs and not when the factory is built.
   */
  private final Provider<IFirebaseDatabaseManager> firebaseDatabaseManagerProvider;

  private final Provider<ICurrentUserSessionInteractor> userSessionInteractorProvider;

  private final Provider<IUserInteractor> userInfoInteractorProvider;

  private final Provider<IRelationInteractor> relationInteractorProvider;

  private final Provider<IStoreInteractor> storeInteractorProvider;

  public ThreadsManagerModule_BindIUserInteractorFactory(ThreadsManagerModule module,
      Provider<IFirebaseDatabaseManager> firebaseDatabaseManagerProvider,
      Provider<ICurrentUserSessionInteractor> userSessionInteractorProvider,
      Provider<IUserInteractor> userInfoInteractorProvider,
      Provider<IRelationInteractor> relationInteractorProvider,
      Provider<IStoreInteractor> storeInteractorProvider) {
    this.module = module;
    this.firebaseDatabaseManagerProvider = firebaseDatabaseManagerProvider;
    this.userSessionInteractorProvider = userSessionInteractorProvider;
    this.userInfoInteractorProvider = userInfoInteractorProvider;
    this.relationInteractorProvider = relationInteractorProvider;
    this.storeInteractorProvider = storeInteractorProvider;
  }

  @Override
  public IThreadsManager get() {
    // All five providers are called on every get(), and Java evaluates the arguments left to
    // right, so the database manager is resolved first and the store interactor last. For unscoped
    // dependencies, each call therefore yields fresh instances.
    return bindIUserInteractor(module, firebaseDatabaseManagerProvider.get(), userSessionInteractorProvider.get(), userInfoInteractorProvider.get(), relationInteractorProvider.get(), storeInteractorProvider.get());
  }

  public static ThreadsManagerModule_BindIUserInteractorFactory create(ThreadsManagerModule module,
      Provider<IFirebaseDatabaseManager> firebaseDatabaseManagerProvider,
      Provider<ICurrentUserSessionInteractor> userSessionInteractorProvider,
      Provider<IUserInteractor> userInfoInteractorProvider,
      Provider<IRelationInteractor> relationInteractorProvider,
      Provider<IStoreInteractor> storeInteractorProvider) {
    // create only stores the module and providers and resolves nothing, so building the factory
    // never touches Firebase or the interactors.
    return new ThreadsManagerModule_BindIUserInteractorFactory(module, firebaseDatabaseManagerProvider, userSessionInteractorProvider, userInfoInteractorProvider, relationInteractorProvider, storeInteractorProvider);
  }

  public static IThreadsManager bindIUserInteractor(ThreadsManagerModule instance,
      IFirebaseDatabaseManager firebaseDatabaseManager,
      ICurrentUserSessionInteractor userSessionInteractor, IUserInteractor userInfoInteractor,
      IRelationInteractor relationInteractor, IStoreInteractor storeInteractor) {
    // Throws NullPointerException if the module returns null. Nothing is cached, so each call
    // builds a new ThreadsManager.
    return Preconditions.checkNotNullFromProvides(instance.bindIUserInteractor(firebaseDatabaseManager, userSessionInteractor, userInfoInteractor, relationInteractor, storeInteractor));
  }
}
