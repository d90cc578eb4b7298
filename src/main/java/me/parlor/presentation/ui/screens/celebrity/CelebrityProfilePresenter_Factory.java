/*
 * Builds CelebrityProfilePresenter instances for Dagger from seven dependency providers. The
 * constructor only stores the providers. get() asks each one for an instance at call time and
 * passes them to a new presenter, so every get() creates a new presenter while the providers
 * decide whether dependencies are shared. create wraps given providers in a factory, and
 * newInstance skips providers and builds from values the caller already holds.
 */
package me.parlor.presentation.ui.screens.celebrity;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.domain.components.firebase.celebrities.ICelebritiesFollowersManager;
import me.parlor.domain.interactors.store.IStoreInteractor;
import me.parlor.domain.interactors.threads.IThreadsInteractor;
import me.parlor.domain.interactors.user.IUserInteractor;
import me.parlor.presentation.naviagtor.INavigator;
import me.parlor.repositoriy.parse.IUsersManager;
import me.parlor.repositoriy.parse.IUsersRelationController;

public final class CelebrityProfilePresenter_Factory implements Factory<CelebrityProfilePresenter> {
  /**
   * The providers are kept unresolved, so no dependency is obtained until get runs.
   */
  private final Provider<INavigator> navigatorProvider;

  private final Provider<IUsersManager> mUserServiceProvider;

  private final Provider<IUsersRelationController> mUsersRelationServiceProvider;

  private final Provider<IThreadsInteractor> threadsInteractorProvider;

  private final Provider<IStoreInteractor> storeInteractorProvider;

  private final Provider<IUserInteractor> userInfoInteractorProvider;

  private final Provider<ICelebritiesFollowersManager> celebritiesFollowersManagerProvider;

  public CelebrityProfilePresenter_Factory(
      Provider<INavigator> navigatorProvider,
      Provider<IUsersManager> mUserServiceProvider,
      Provider<IUsersRelationController> mUsersRelationServiceProvider,
      Provider<IThreadsInteractor> threadsInteractorProvider,
      Provider<IStoreInteractor> storeInteractorProvider,
      Provider<IUserInteractor> userInfoInteractorProvider,
      Provider<ICelebritiesFollowersManager> celebritiesFollowersManagerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.mUserServiceProvider = mUserServiceProvider;
    this.mUsersRelationServiceProvider = mUsersRelationServiceProvider;
    this.threadsInteractorProvider = threadsInteractorProvider;
    this.storeInteractorProvider = storeInteractorProvider;
    this.userInfoInteractorProvider = userInfoInteractorProvider;
    this.celebritiesFollowersManagerProvider = celebritiesFollowersManagerProvider;
  }

  @Override
  public CelebrityProfilePresenter get() {
    // The arguments follow the presenter constructor's order: navigator, users manager, relation
    // controller, threads, store, user interactor, followers manager. All seven types differ, so a
    // reordering fails to compile instead of wiring the wrong dependency.
    return new CelebrityProfilePresenter(
        navigatorProvider.get(),
        mUserServiceProvider.get(),
        mUsersRelationServiceProvider.get(),
        threadsInteractorProvider.get(),
        storeInteractorProvider.get(),
        userInfoInteractorProvider.get(),
        celebritiesFollowersManagerProvider.get());
  }

  /**
   * Static entry point that returns a factory over the given providers, with no lookups yet.
   */
  public static CelebrityProfilePresenter_Factory create(
      Provider<INavigator> navigatorProvider,
      Provider<IUsersManager> mUserServiceProvider,
      Provider<IUsersRelationController> mUsersRelationServiceProvider,
      Provider<IThreadsInteractor> threadsInteractorProvider,
      Provider<IStoreInteractor> storeInteractorProvider,
      Provider<IUserInteractor> userInfoInteractorProvider,
      Provider<ICelebritiesFollowersManager> celebritiesFollowersManagerProvider) {
    return new CelebrityProfilePresenter_Factory(
        navigatorProvider,
        mUserServiceProvider,
        mUsersRelationServiceProvider,
        threadsInteractorProvider,
        storeInteractorProvider,
        userInfoInteractorProvider,
        celebritiesFollowersManagerProvider);
  }

  /**
   * For callers that already hold the seven dependencies. No provider is consulted.
   */
  public static CelebrityProfilePresenter newInstance(
      INavigator navigator,
      IUsersManager mUserService,
      IUsersRelationController mUsersRelationService,
      IThreadsInteractor threadsInteractor,
      IStoreInteractor storeInteractor,
      IUserInteractor userInfoInteractor,
      ICelebritiesFollowersManager celebritiesFollowersManager) {
    return new CelebrityProfilePresenter(
        navigator,
        mUserService,
        mUsersRelationService,
        threadsInteractor,
        storeInteractor,
        userInfoInteractor,
        celebritiesFollowersManager);
  }
}
