/*
 * Builds PasswordChangePresenter instances for Dagger. The factory holds providers for the
 * navigator and the auth interactor, and get pulls one of each and passes them through newInstance
 * to the presenter's constructor. create wraps the two providers, and newInstance can be called
 * directly when both dependencies are already at hand.
 */
package me.parlor.presentation.ui.screens.profile.dialogs.RestPassword;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.domain.interactors.auth.IAuthInteractor;
import me.parlor.presentation.naviagtor.INavigator;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PasswordChangePresenter_Factory implements Factory<PasswordChangePresenter> {
  private final Provider<INavigator> navigatorProvider;

  private final Provider<IAuthInteractor> authInteractorProvider;

  public PasswordChangePresenter_Factory(Provider<INavigator> navigatorProvider,
      Provider<IAuthInteractor> authInteractorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public PasswordChangePresenter get() {
    // Both providers are queried again and a new presenter is constructed on every call.
    return newInstance(navigatorProvider.get(), authInteractorProvider.get());
  }

  public static PasswordChangePresenter_Factory create(Provider<INavigator> navigatorProvider,
      Provider<IAuthInteractor> authInteractorProvider) {
    return new PasswordChangePresenter_Factory(navigatorProvider, authInteractorProvider);
  }

  public static PasswordChangePresenter newInstance(INavigator navigator,
      IAuthInteractor authInteractor) {
    return new PasswordChangePresenter(navigator, authInteractor);
  }
}
