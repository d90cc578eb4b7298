/*
 * Supplies CelebritiesFollowersManager instances for Dagger from three providers: the user
 * manager, the Firebase database manager and the users relation controller. get() resolves each
 * provider once per call, in that order, and passes the values to newInstance, so each get()
 * builds a new manager.
 */
package me.parlor.domain.components.firebase.celebrities;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.repositoriy.firebase.IFirebaseDatabaseManager;
import me.parlor.repositoriy.parse.IUsersManager;
import me.parlor.repositoriy.parse.IUsersRelationController;

public final class CelebritiesFollowersManager_Factory
    implements Factory<CelebritiesFollowersManager> {
  private final Provider<IUsersManager> mUserServiceProvider;

  private final Provider<IFirebaseDatabaseManager> firebaseDatabaseProvider;

  private final Provider<IUsersRelationController> mUsersRelationServiceProvider;

  /**
   * Stores the providers unresolved; nothing is fetched until get() is called.
   */
  public CelebritiesFollowersManager_Factory(Provider<IUsersManager> mUserServiceProvider,
      Provider<IFirebaseDatabaseManager> firebaseDatabaseProvider,
      Provider<IUsersRelationController> mUsersRelationServiceProvider) {
    this.mUserServiceProvider = mUserServiceProvider;
    this.firebaseDatabaseProvider = firebaseDatabaseProvider;
    this.mUsersRelationServiceProvider = mUsersRelationServiceProvider;
  }

  @Override
  public CelebritiesFollowersManager get() {
    return newInstance(mUserServiceProvider.get(), firebaseDatabaseProvider.get(), mUsersRelationServiceProvider.get());
  }

  /**
   * Wraps the three providers in a new factory; each call creates a separate factory object.
   */
  public static CelebritiesFollowersManager_Factory create(Provider<IUsersManager> mUserServiceProvider,
      Provider<IFirebaseDatabaseManager> firebaseDatabaseProvider,
      Provider<IUsersRelationController> mUsersRelationServiceProvider) {
    return new CelebritiesFollowersManager_Factory(mUserServiceProvider, firebaseDatabaseProvider, mUsersRelationServiceProvider);
  }

  /**
   * Builds a manager directly from resolved values, bypassing the providers; get() delegates here.
   */
  public static CelebritiesFollowersManager newInstance(IUsersManager userService,
      IFirebaseDatabaseManager firebaseDatabase, IUsersRelationController usersRelationService) {
    return new CelebritiesFollowersManager(userService, firebaseDatabase, usersRelationService);
  }
}
