/*
 * Dagger Factory that builds a GiftInteractor from five providers, reading each provider once per
 * get() call, so every interactor receives whatever instances the providers return at that moment.
 * The static create and newInstance helpers build the factory or the interactor directly, outside
 * the dependency graph.
 */
package me.parlor.domain.interactors.purchases;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.domain.components.purchase.IPurchasesManager;
import me.parlor.domain.interactors.store.IStoreInteractor;
import me.parlor.domain.interactors.threads.IThreadsInteractor;
import me.parlor.domain.interactors.user.IUserInteractor;
import me.parlor.repositoriy.firebase.IFirebaseDatabaseManager;

public final class GiftInteractor_Factory implements Factory<GiftInteractor> {
  private final Provider<IPurchasesManager> purchasesManagerProvider;

  private final Provider<IStoreInteractor> storeInteractorProvider;

  private final Provider<IThreadsInteractor> threadsInteractorProvider;

  private final Provider<IFirebaseDatabaseManager> databaseManagerProvider;

  private final Provider<IUserInteractor> userInteractorProvider;

  public GiftInteractor_Factory(
      Provider<IPurchasesManager> purchasesManagerProvider,
      Provider<IStoreInteractor> storeInteractorProvider,
      Provider<IThreadsInteractor> threadsInteractorProvider,
      Provider<IFirebaseDatabaseManager> databaseManagerProvider,
      Provider<IUserInteractor> userInteractorProvider) {
    this.purchasesManagerProvider = purchasesManagerProvider;
    this.storeInteractorProvider = storeInteractorProvider;
    this.threadsInteractorProvider = threadsInteractorProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  /**
   * Returns a new GiftInteractor on every call; the factory keeps no instance, so any scoping
   * comes from whoever holds it.
   */
  @Override
  public GiftInteractor get() {
    return newInstance(
        purchasesManagerProvider.get(),
        storeInteractorProvider.get(),
        threadsInteractorProvider.get(),
        databaseManagerProvider.get(),
        userInteractorProvider.get());
  }

  /**
   * Only stores the providers; none is read until get().
   */
  public static GiftInteractor_Factory create(
      Provider<IPurchasesManager> purchasesManagerProvider,
      Provider<IStoreInteractor> storeInteractorProvider,
      Provider<IThreadsInteractor> threadsInteractorProvider,
      Provider<IFirebaseDatabaseManager> databaseManagerProvider,
      Provider<IUserInteractor> userInteractorProvider) {
    return new GiftInteractor_Factory(
        purchasesManagerProvider,
        storeInteractorProvider,
        threadsInteractorProvider,
        databaseManagerProvider,
        userInteractorProvider);
  }

  /**
   * Argument order follows the GiftInteractor constructor, with the database manager fourth and
   * the user interactor fifth, which differs from the order of GiftInteractor's fields.
   */
  public static GiftInteractor newInstance(
      IPurchasesManager purchasesManager,
      IStoreInteractor storeInteractor,
      IThreadsInteractor threadsInteractor,
      IFirebaseDatabaseManager databaseManager,
      IUserInteractor userInteractor) {
    return new GiftInteractor(
        purchasesManager, storeInteractor, threadsInteractor, databaseManager, userInteractor);
  }
}
