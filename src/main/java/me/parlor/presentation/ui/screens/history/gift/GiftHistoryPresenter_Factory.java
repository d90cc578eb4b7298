/*
 * Dagger factory for GiftHistoryPresenter: it holds one Provider per constructor argument and
 * builds a presenter from their current values.
 */
package me.parlor.presentation.ui.screens.history.gift;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.domain.interactors.purchases.IGiftInteractor;
import me.parlor.domain.interactors.user.IUserInteractor;
import me.parlor.presentation.naviagtor.INavigator;

public final class GiftHistoryPresenter_Factory implements Factory<GiftHistoryPresenter> {
  private final Provider<INavigator> mNavigatorProvider;

  private final Provider<IGiftInteractor> giftInteractorProvider;

  private final Provider<IUserInteractor> userInteractorProvider;

  public GiftHistoryPresenter_Factory(
      Provider<INavigator> mNavigatorProvider,
      Provider<IGiftInteractor> giftInteractorProvider,
      Provider<IUserInteractor> userInteractorProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
    this.giftInteractorProvider = giftInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public GiftHistoryPresenter get() {
    // Each get() calls all three providers again and constructs a new presenter, so the
    // presenter's scope depends on how the component wraps this factory.
    return newInstance(mNavigatorProvider.get(), giftInteractorProvider.get(), userInteractorProvider.get());
  }

  public static GiftHistoryPresenter_Factory create(
      Provider<INavigator> mNavigatorProvider,
      Provider<IGiftInteractor> giftInteractorProvider,
      Provider<IUserInteractor> userInteractorProvider) {
    return new GiftHistoryPresenter_Factory(mNavigatorProvider, giftInteractorProvider, userInteractorProvider);
  }

  public static GiftHistoryPresenter newInstance(
      INavigator mNavigator, IGiftInteractor giftInteractor, IUserInteractor userInteractor) {
    // Static path that builds a presenter from values already resolved, bypassing the providers;
    // get() delegates here.
    return new GiftHistoryPresenter(mNavigator, giftInteractor, userInteractor);
  }
}
