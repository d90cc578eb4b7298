/*
 * Builds LinkSocialPresenter instances for dependency injection. get pulls a navigator and an auth
 * interactor from their providers on every call and hands them to newInstance, which calls the
 * constructor. create only wraps the two providers, and nothing is cached, so each get yields a
 * new presenter.
 */
package me.parlor.presentation.ui.screens.profile.dialogs.linkAuthProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.domain.interactors.auth.IAuthInteractor;
import me.parlor.presentation.naviagtor.INavigator;

public final class LinkSocialPresenter_Factory implements Factory<LinkSocialPresenter> {
  private final Provider<INavigator> navigatorProvider;

  private final Provider<IAuthInteractor> authInteractorProvider;

  public LinkSocialPresenter_Factory(Provider<INavigator> navigatorProvider,
      Provider<IAuthInteractor> authInteractorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public LinkSocialPresenter get() {
    return newInstance(navigatorProvider.get(), authInteractorProvider.get());
  }

  public static LinkSocialPresenter_Factory create(Provider<INavigator> navigatorProvider,
      Provider<IAuthInteractor> authInteractorProvider) {
    return new LinkSocialPresenter_Factory(navigatorProvider, authInteractorProvider);
  }

  /**
   * Lets callers that already hold both dependencies build a presenter without going through
   * providers.
   */
  public static LinkSocialPresenter newInstance(INavigator navigator,
      IAuthInteractor authInteractor) {
    return new LinkSocialPresenter(navigator, authInteractor);
  }
}
