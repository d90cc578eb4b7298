/*
 * Builds an AuthorizedPresenter by pulling a navigator, a network-state receiver and an auth
 * interactor from providers. Each get call builds a new presenter from fresh provider values.
 * newInstance lets callers pass the three parts directly.
 */
package me.parlor.presentation.ui.screens.profile.authrized;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.domain.interactors.auth.IAuthInteractor;
import me.parlor.presentation.naviagtor.INavigator;
import me.parlor.presentation.receiver.INetworkStateReceiver;

public final class AuthorizedPresenter_Factory implements Factory<AuthorizedPresenter> {
  private final Provider<INavigator> navigatorProvider;

  private final Provider<INetworkStateReceiver> networkStateReceiverProvider;

  private final Provider<IAuthInteractor> authInteractProvider;

  public AuthorizedPresenter_Factory(Provider<INavigator> navigatorProvider,
      Provider<INetworkStateReceiver> networkStateReceiverProvider,
      Provider<IAuthInteractor> authInteractProvider) {
    this.navigatorProvider = navigatorProvider;
    this.networkStateReceiverProvider = networkStateReceiverProvider;
    this.authInteractProvider = authInteractProvider;
  }

  @Override
  public AuthorizedPresenter get() {
    // Provider values are fetched in constructor-argument order: navigator, network receiver,
    // interactor.
    return newInstance(navigatorProvider.get(), networkStateReceiverProvider.get(), authInteractProvider.get());
  }

  public static AuthorizedPresenter_Factory create(Provider<INavigator> navigatorProvider,
      Provider<INetworkStateReceiver> networkStateReceiverProvider,
      Provider<IAuthInteractor> authInteractProvider) {
    return new AuthorizedPresenter_Factory(navigatorProvider, networkStateReceiverProvider, authInteractProvider);
  }

  /**
   * Passes the arguments straight to the presenter constructor without checking them.
   */
  public static AuthorizedPresenter newInstance(INavigator navigator,
      INetworkStateReceiver networkStateReceiver, IAuthInteractor authInteract) {
    return new AuthorizedPresenter(navigator, networkStateReceiver, authInteract);
  }
}
