/*
 * Creates ResetPasswordPresenter instances from three providers. get() calls all three providers
 * each time, so every call returns a new presenter. create builds the factory, and newInstance
 * builds a presenter directly from ready values. Because the class is in the presenter's package,
 * it can reach the package-private constructor.
 */
package me.parlor.presentation.ui.screens.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.domain.interactors.auth.IAuthInteractor;
import me.parlor.presentation.naviagtor.INavigator;
import me.parlor.presentation.receiver.INetworkStateReceiver;

public final class ResetPasswordPresenter_Factory implements Factory<ResetPasswordPresenter> {
     /**
      * Each provider supplies one argument of the presenter constructor, in the same order.
      */
     private final Provider<INavigator> navigatorProvider;

     private final Provider<INetworkStateReceiver> networkStateReceiverProvider;

     private final Provider<IAuthInteractor> authInteractorProvider;

     public ResetPasswordPresenter_Factory(
          Provider<INavigator> navigatorProvider,
          Provider<INetworkStateReceiver> networkStateReceiverProvider,
          Provider<IAuthInteractor> authInteractorProvider) {

          this.navigatorProvider = navigatorProvider;
          this.networkStateReceiverProvider = networkStateReceiverProvider;
          this.authInteractorProvider = authInteractorProvider;
     }

     @Override
     public ResetPasswordPresenter get() {
          // Provider values are fetched when get() runs, not when the factory is made.
          return newInstance(navigatorProvider.get(), networkStateReceiverProvider.get(),
                             authInteractorProvider.get());
     }

     public static ResetPasswordPresenter_Factory create(Provider<INavigator> navigatorProvider,
                                                         Provider<INetworkStateReceiver> networkStateReceiverProvider,
                                                         Provider<IAuthInteractor> authInteractorProvider) {
          return new ResetPasswordPresenter_Factory(navigatorProvider, networkStateReceiverProvider,
                                                    authInteractorProvider);
     }

     /**
      * Skips the providers and calls the constructor with values the caller already has.
      */
     public static ResetPasswordPresenter newInstance(INavigator navigator,
                                                      INetworkStateReceiver networkStateReceiver,
                                                      IAuthInteractor authInteractor) {
          return new ResetPasswordPresenter(navigator, networkStateReceiver, authInteractor);
     }
}
