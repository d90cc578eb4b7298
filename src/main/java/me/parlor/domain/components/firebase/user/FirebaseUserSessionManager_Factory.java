/*
 * Dagger factory for the session manager. get() asks both providers for their current values and
 * always builds a new instance, so this factory caches nothing itself.
 */
package me.parlor.domain.components.firebase.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.domain.interactors.user.IUserInteractor;
import me.parlor.repositoriy.firebase.IFirebaseDatabaseManager;

@SuppressWarnings("unchecked")
public final class FirebaseUserSessionManager_Factory implements Factory<FirebaseUserSessionManager> {
  private final Provider<IFirebaseDatabaseManager> firebaseDatabaseProvider;

  private final Provider<IUserInteractor> userInteractorProvider;

  public FirebaseUserSessionManager_Factory(
      Provider<IFirebaseDatabaseManager> firebaseDatabaseProvider,
      Provider<IUserInteractor> userInteractorProvider) {
    this.firebaseDatabaseProvider = firebaseDatabaseProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public FirebaseUserSessionManager get() {
    // Arguments follow the constructor's order: database manager first, then user interactor.
    return newInstance(
        firebaseDatabaseProvider.get(), userInteractorProvider.get());
  }

  /**
   * Stores the providers without resolving them; nothing is looked up until get() runs.
   */
  public static FirebaseUserSessionManager_Factory create(
      Provider<IFirebaseDatabaseManager> firebaseDatabaseProvider,
      Provider<IUserInteractor> userInteractorProvider) {
    return new FirebaseUserSessionManager_Factory(firebaseDatabaseProvider, userInteractorProvider);
  }

  /**
   * Builds an instance directly from ready dependencies, skipping the providers.
   */
  public static FirebaseUserSessionManager newInstance(
      IFirebaseDatabaseManager firebaseDatabase, IUserInteractor userInteractor) {
    return new FirebaseUserSessionManager(firebaseDatabase, userInteractor);
  }
}
