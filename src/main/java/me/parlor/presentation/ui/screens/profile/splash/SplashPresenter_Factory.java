/*
 * Dagger factory that builds a SplashPresenter in two steps: the constructor receives the
 * navigator, network receiver and auth interactor, then the purchase service and chats use case
 * are written into the public fields through SplashPresenter_MembersInjector. Each get returns a
 * new, fully injected presenter.
 */
package me.parlor.presentation.ui.screens.profile.splash;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.domain.interactors.auth.IAuthInteractor;
import me.parlor.domain.usecase.ChatsUseCase;
import me.parlor.presentation.naviagtor.INavigator;
import me.parlor.presentation.receiver.INetworkStateReceiver;
import me.parlor.repositoriy.purchase.PurchaseService;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<INavigator> navigatorProvider;

  private final Provider<INetworkStateReceiver> networkStateReceiverProvider;

  private final Provider<IAuthInteractor> authInteractorProvider;

  /**
   * Held here rather than passed to the constructor, because the presenter takes these two as
   * injected fields.
   */
  private final Provider<PurchaseService> purchaseServiceProvider;

  private final Provider<ChatsUseCase> useCaseProvider;

  public SplashPresenter_Factory(Provider<INavigator> navigatorProvider,
      Provider<INetworkStateReceiver> networkStateReceiverProvider,
      Provider<IAuthInteractor> authInteractorProvider,
      Provider<PurchaseService> purchaseServiceProvider,
      Provider<ChatsUseCase> useCaseProvider) {
    this.navigatorProvider = navigatorProvider;
    this.networkStateReceiverProvider = networkStateReceiverProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.purchaseServiceProvider = purchaseServiceProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public SplashPresenter get() {
    // The field-injected members are still null while the constructor runs, so the presenter's
    // constructor cannot rely on purchaseService or useCase.
    SplashPresenter instance = newInstance(navigatorProvider.get(), networkStateReceiverProvider.get(), authInteractorProvider.get());
    SplashPresenter_MembersInjector.injectPurchaseService(instance, purchaseServiceProvider.get());
    SplashPresenter_MembersInjector.injectUseCase(instance, useCaseProvider.get());
    return instance;
  }

  /**
   * Takes five providers, two more than newInstance needs, since those two are used only for field
   * injection in get.
   */
  public static SplashPresenter_Factory create(Provider<INavigator> navigatorProvider,
      Provider<INetworkStateReceiver> networkStateReceiverProvider,
      Provider<IAuthInteractor> authInteractorProvider,
      Provider<PurchaseService> purchaseServiceProvider, Provider<ChatsUseCase> useCaseProvider) {
    return new SplashPresenter_Factory(navigatorProvider, networkStateReceiverProvider, authInteractorProvider, purchaseServiceProvider, useCaseProvider);
  }

  /**
   * Returns a presenter whose purchaseService and useCase fields are not yet set; callers must
   * inject them, as get does.
   */
  public static SplashPresenter newInstance(INavigator navigator,
      INetworkStateReceiver networkStateReceiver, IAuthInteractor authInteractor) {
    return new SplashPresenter(navigator, networkStateReceiver, authInteractor);
  }
}
