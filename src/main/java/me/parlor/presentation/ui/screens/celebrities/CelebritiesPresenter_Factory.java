/*
 * Dagger factory that builds CelebritiesPresenter from three providers. get pulls a current value
 * from each provider and constructs a new presenter on every call, with no caching. create wraps
 * the providers, and newInstance builds a presenter from ready values without any provider.
 */
package me.parlor.presentation.ui.screens.celebrities;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.domain.components.firebase.celebrities.ICelebritiesFollowersManager;
import me.parlor.domain.interactors.user.IUserInteractor;
import me.parlor.presentation.naviagtor.INavigator;

public final class CelebritiesPresenter_Factory implements Factory<CelebritiesPresenter> {
  private final Provider<INavigator> navigatorProvider;

  private final Provider<ICelebritiesFollowersManager> celebritiesFollowersManagerProvider;

  private final Provider<IUserInteractor> userInteractorProvider;

  public CelebritiesPresenter_Factory(
      Provider<INavigator> navigatorProvider,
      Provider<ICelebritiesFollowersManager> celebritiesFollowersManagerProvider,
      Provider<IUserInteractor> userInteractorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.celebritiesFollowersManagerProvider = celebritiesFollowersManagerProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public CelebritiesPresenter get() {
    // Provider order matches the constructor: navigator, then followers manager, then user
    // interactor.
    return newInstance(
        navigatorProvider.get(),
        celebritiesFollowersManagerProvider.get(),
        userInteractorProvider.get());
  }

  public static CelebritiesPresenter_Factory create(
      Provider<INavigator> navigatorProvider,
      Provider<ICelebritiesFollowersManager> celebritiesFollowersManagerProvider,
      Provider<IUserInteractor> userInteractorProvider) {
    return new CelebritiesPresenter_Factory(
        navigatorProvider, celebritiesFollowersManagerProvider, userInteractorProvider);
  }

  public static CelebritiesPresenter newInstance(
      INavigator navigator,
      ICelebritiesFollowersManager celebritiesFollowersManager,
      IUserInteractor userInteractor) {
    // Bypasses the providers, so callers supply every dependency directly.
    return new CelebritiesPresenter(navigator, celebritiesFollowersManager, userInteractor);
  }
}
