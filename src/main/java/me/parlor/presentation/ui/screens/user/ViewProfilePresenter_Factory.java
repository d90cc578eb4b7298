/*
 * Builds ViewProfilePresenter instances from four providers: navigator, gift interactor, store
 * interactor and API manager. On each call, get asks every provider for a value and passes the
 * four to newInstance, so each call yields a new presenter. create and newInstance are static
 * entry points: one wires the factory, the other builds a presenter directly from ready values.
 * Their argument order matches the presenter constructor.
 */
package me.parlor.presentation.ui.screens.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.domain.interactors.purchases.IGiftInteractor;
import me.parlor.domain.interactors.store.IStoreInteractor;
import me.parlor.presentation.naviagtor.INavigator;
import me.parlor.repositoriy.api.IApiManager;

public final class ViewProfilePresenter_Factory implements Factory<ViewProfilePresenter> {
  private final Provider<INavigator> navigatorProvider;

  private final Provider<IGiftInteractor> giftInteractorProvider;

  private final Provider<IStoreInteractor> storeInteractorProvider;

  private final Provider<IApiManager> apiManagerProvider;

  public ViewProfilePresenter_Factory(Provider<INavigator> navigatorProvider,
      Provider<IGiftInteractor> giftInteractorProvider,
      Provider<IStoreInteractor> storeInteractorProvider,
      Provider<IApiManager> apiManagerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.giftInteractorProvider = giftInteractorProvider;
    this.storeInteractorProvider = storeInteractorProvider;
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public ViewProfilePresenter get() {
    // Providers are read in constructor order, and no instance is cached here.
    return newInstance(navigatorProvider.get(), giftInteractorProvider.get(), storeInteractorProvider.get(), apiManagerProvider.get());
  }

  public static ViewProfilePresenter_Factory create(Provider<INavigator> navigatorProvider,
      Provider<IGiftInteractor> giftInteractorProvider,
      Provider<IStoreInteractor> storeInteractorProvider,
      Provider<IApiManager> apiManagerProvider) {
    return new ViewProfilePresenter_Factory(navigatorProvider, giftInteractorProvider, storeInteractorProvider, apiManagerProvider);
  }

  public static ViewProfilePresenter newInstance(INavigator navigator,
      IGiftInteractor giftInteractor, IStoreInteractor storeInteractor, IApiManager apiManager) {
    return new ViewProfilePresenter(navigator, giftInteractor, storeInteractor, apiManager);
  }
}
