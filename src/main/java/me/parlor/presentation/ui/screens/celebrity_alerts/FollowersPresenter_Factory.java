/*
 * Builds FollowersPresenter instances from four providers: the navigator, the users manager, the
 * user relation controller and the celebrity followers manager. The constructor and create only
 * store the providers and do not call them. get pulls one value from each provider at call time
 * and passes them, in constructor order, to newInstance, which calls the FollowersPresenter
 * constructor.
 */
package me.parlor.presentation.ui.screens.celebrity_alerts;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.domain.components.firebase.celebrities.ICelebritiesFollowersManager;
import me.parlor.presentation.naviagtor.INavigator;
import me.parlor.repositoriy.parse.IUsersManager;
import me.parlor.repositoriy.parse.IUsersRelationController;

public final class FollowersPresenter_Factory implements Factory<FollowersPresenter> {
  private final Provider<INavigator> navigatorProvider;

  private final Provider<IUsersManager> mUserServiceProvider;

  private final Provider<IUsersRelationController> mUsersRelationServiceProvider;

  private final Provider<ICelebritiesFollowersManager> celebritiesFollowersManagerProvider;

  public FollowersPresenter_Factory(
      Provider<INavigator> navigatorProvider,
      Provider<IUsersManager> mUserServiceProvider,
      Provider<IUsersRelationController> mUsersRelationServiceProvider,
      Provider<ICelebritiesFollowersManager> celebritiesFollowersManagerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.mUserServiceProvider = mUserServiceProvider;
    this.mUsersRelationServiceProvider = mUsersRelationServiceProvider;
    this.celebritiesFollowersManagerProvider = celebritiesFollowersManagerProvider;
  }

  @Override
  public FollowersPresenter get() {
    // Each get call builds a new presenter. Whether its dependencies are shared depends on how
    // each provider scopes its values.
    return newInstance(
        navigatorProvider.get(),
        mUserServiceProvider.get(),
        mUsersRelationServiceProvider.get(),
        celebritiesFollowersManagerProvider.get());
  }

  public static FollowersPresenter_Factory create(
      Provider<INavigator> navigatorProvider,
      Provider<IUsersManager> mUserServiceProvider,
      Provider<IUsersRelationController> mUsersRelationServiceProvider,
      Provider<ICelebritiesFollowersManager> celebritiesFollowersManagerProvider) {
    return new FollowersPresenter_Factory(
        navigatorProvider,
        mUserServiceProvider,
        mUsersRelationServiceProvider,
        celebritiesFollowersManagerProvider);
  }

  /**
   * Builds a presenter from values that are already resolved, without going through providers.
   */
  public static FollowersPresenter newInstance(
      INavigator navigator,
      IUsersManager mUserService,
      IUsersRelationController mUsersRelationService,
      ICelebritiesFollowersManager celebritiesFollowersManager) {
    return new FollowersPresenter(
        navigator, mUserService, mUsersRelationService, celebritiesFollowersManager);
  }
}
