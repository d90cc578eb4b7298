/*
 * Builds CelebrityOwnProfilePresenter instances for Dagger from providers of the navigator, locale
 * service, auth interactor and network-state receiver. The create method wraps the four providers.
 * Each get call pulls one value from each provider and passes it to newInstance, which calls the
 * presenter constructor. The type parameter carries the view type through to the presenter.
 */
package me.parlor.presentation.ui.screens.profile.own;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.domain.components.locale.ILocaleService;
import me.parlor.domain.interactors.auth.IAuthInteractor;
import me.parlor.presentation.naviagtor.INavigator;
import me.parlor.presentation.receiver.INetworkStateReceiver;

public final class CelebrityOwnProfilePresenter_Factory<View extends OwnCelebrityProfileView> implements Factory<CelebrityOwnProfilePresenter<View>> {
  private final Provider<INavigator> navigatorProvider;

  private final Provider<ILocaleService> localeServiceProvider;

  private final Provider<IAuthInteractor> authInteractorProvider;

  private final Provider<INetworkStateReceiver> networkStateReceiverProvider;

  public CelebrityOwnProfilePresenter_Factory(Provider<INavigator> navigatorProvider,
      Provider<ILocaleService> localeServiceProvider,
      Provider<IAuthInteractor> authInteractorProvider,
      Provider<INetworkStateReceiver> networkStateReceiverProvider) {
    this.navigatorProvider = navigatorProvider;
    this.localeServiceProvider = localeServiceProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.networkStateReceiverProvider = networkStateReceiverProvider;
  }

  @Override
  public CelebrityOwnProfilePresenter<View> get() {
    // The locale service is passed second, and newInstance hands it to the constructor in that
    // position. The constructor then passes router, network receiver and auth interactor to its
    // superclass in yet another order.
    return newInstance(navigatorProvider.get(), localeServiceProvider.get(), authInteractorProvider.get(), networkStateReceiverProvider.get());
  }

  public static <View extends OwnCelebrityProfileView> CelebrityOwnProfilePresenter_Factory<View> create(
      Provider<INavigator> navigatorProvider, Provider<ILocaleService> localeServiceProvider,
      Provider<IAuthInteractor> authInteractorProvider,
      Provider<INetworkStateReceiver> networkStateReceiverProvider) {
    return new CelebrityOwnProfilePresenter_Factory<View>(navigatorProvider, localeServiceProvider, authInteractorProvider, networkStateReceiverProvider);
  }

  /**
   * Builds a presenter from values already in hand, without providers. The view type is inferred
   * at the call site.
   */
  public static <View extends OwnCelebrityProfileView> CelebrityOwnProfilePresenter<View> newInstance(
      INavigator router, ILocaleService localeService, IAuthInteractor authInteractor,
      INetworkStateReceiver networkStateReceiver) {
    return new CelebrityOwnProfilePresenter<View>(router, localeService, authInteractor, networkStateReceiver);
  }
}
