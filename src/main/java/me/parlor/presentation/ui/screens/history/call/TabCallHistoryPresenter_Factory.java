/*
 * Builds TabCallHistoryPresenter instances for injection from providers of a navigator, a
 * call-history service and a user interactor. create wraps the three providers. Each get() call
 * draws one value from each provider and passes them, in that order, to newInstance, which calls
 * the presenter's constructor.
 */
package me.parlor.presentation.ui.screens.history.call;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.domain.components.history.ICallHistoryService;
import me.parlor.domain.interactors.user.IUserInteractor;
import me.parlor.presentation.naviagtor.INavigator;

public final class TabCallHistoryPresenter_Factory implements Factory<TabCallHistoryPresenter> {
  private final Provider<INavigator> mNavigatorProvider;

  private final Provider<ICallHistoryService> callHistoryServiceProvider;

  private final Provider<IUserInteractor> parlorUserManagerProvider;

  public TabCallHistoryPresenter_Factory(Provider<INavigator> mNavigatorProvider,
      Provider<ICallHistoryService> callHistoryServiceProvider,
      Provider<IUserInteractor> parlorUserManagerProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
    this.callHistoryServiceProvider = callHistoryServiceProvider;
    this.parlorUserManagerProvider = parlorUserManagerProvider;
  }

  @Override
  public TabCallHistoryPresenter get() {
    // Returns a new presenter on every call; any reuse has to come from a scope applied outside
    // this factory.
    return newInstance(mNavigatorProvider.get(), callHistoryServiceProvider.get(), parlorUserManagerProvider.get());
  }

  public static TabCallHistoryPresenter_Factory create(Provider<INavigator> mNavigatorProvider,
      Provider<ICallHistoryService> callHistoryServiceProvider,
      Provider<IUserInteractor> parlorUserManagerProvider) {
    return new TabCallHistoryPresenter_Factory(mNavigatorProvider, callHistoryServiceProvider, parlorUserManagerProvider);
  }

  /**
   * Lets callers build a presenter without providers when the three dependencies are already at
   * hand; the argument order matches the presenter constructor.
   */
  public static TabCallHistoryPresenter newInstance(INavigator mNavigator,
      ICallHistoryService callHistoryService, IUserInteractor parlorUserManager) {
    return new TabCallHistoryPresenter(mNavigator, callHistoryService, parlorUserManager);
  }
}
