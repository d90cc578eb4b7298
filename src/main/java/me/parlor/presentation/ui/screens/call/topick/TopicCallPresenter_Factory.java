/*
 * Supplies TopicCallPresenter instances to Dagger. It keeps a Provider for the navigator and for
 * each of the four services. Every get() reads all five again and passes them to the presenter's
 * constructor through newInstance. create builds the factory from providers, and newInstance lets
 * code with ready dependencies construct the presenter without providers.
 */
package me.parlor.presentation.ui.screens.call.topick;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.domain.interactors.purchases.IGiftInteractor;
import me.parlor.domain.interactors.store.IStoreInteractor;
import me.parlor.presentation.naviagtor.INavigator;
import me.parlor.repositoriy.api.IApiManager;
import me.parlor.repositoriy.parse.IUsersRelationController;

public final class TopicCallPresenter_Factory implements Factory<TopicCallPresenter> {
  /**
   * The navigator is handed to the presenter's base class; TopicCallPresenter does not keep it
   * itself.
   */
  private final Provider<INavigator> navigatorProvider;

  private final Provider<IGiftInteractor> giftInteractorProvider;

  private final Provider<IStoreInteractor> storeInteractorProvider;

  private final Provider<IApiManager> apiManagerProvider;

  private final Provider<IUsersRelationController> relationServiceProvider;

  public TopicCallPresenter_Factory(Provider<INavigator> navigatorProvider,
      Provider<IGiftInteractor> giftInteractorProvider,
      Provider<IStoreInteractor> storeInteractorProvider,
      Provider<IApiManager> apiManagerProvider,
      Provider<IUsersRelationController> relationServiceProvider) {
    this.navigatorProvider = navigatorProvider;
    this.giftInteractorProvider = giftInteractorProvider;
    this.storeInteractorProvider = storeInteractorProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.relationServiceProvider = relationServiceProvider;
  }

  @Override
  public TopicCallPresenter get() {
    // The provider order matches the constructor: navigator, gift, store, API, relation. All five
    // types differ, so a mismatch would not compile.
    return newInstance(navigatorProvider.get(), giftInteractorProvider.get(), storeInteractorProvider.get(), apiManagerProvider.get(), relationServiceProvider.get());
  }

  public static TopicCallPresenter_Factory create(Provider<INavigator> navigatorProvider,
      Provider<IGiftInteractor> giftInteractorProvider,
      Provider<IStoreInteractor> storeInteractorProvider,
      Provider<IApiManager> apiManagerProvider,
      Provider<IUsersRelationController> relationServiceProvider) {
    return new TopicCallPresenter_Factory(navigatorProvider, giftInteractorProvider, storeInteractorProvider, apiManagerProvider, relationServiceProvider);
  }

  public static TopicCallPresenter newInstance(INavigator navigator,
      IGiftInteractor giftInteractor, IStoreInteractor storeInteractor, IApiManager apiManager,
      IUsersRelationController relationService) {
    // Goes through the @Inject constructor, which passes the navigator to Rx2BasePresenter before
    // storing the other four dependencies.
    return new TopicCallPresenter(navigator, giftInteractor, storeInteractor, apiManager, relationService);
  }
}
