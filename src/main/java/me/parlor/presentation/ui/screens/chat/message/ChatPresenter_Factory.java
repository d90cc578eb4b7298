/*
 * Creates ChatPresenter instances for Dagger: get() takes an IGiftInteractor from its provider on
 * each call and passes it to the package-private constructor through newInstance, which callers
 * may also use directly.
 */
package me.parlor.presentation.ui.screens.chat.message;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.domain.interactors.purchases.IGiftInteractor;

public final class ChatPresenter_Factory implements Factory<ChatPresenter> {
  private final Provider<IGiftInteractor> giftInteractorProvider;

  public ChatPresenter_Factory(Provider<IGiftInteractor> giftInteractorProvider) {
    this.giftInteractorProvider = giftInteractorProvider;
  }

  @Override
  public ChatPresenter get() {
    return newInstance(giftInteractorProvider.get());
  }

  public static ChatPresenter_Factory create(Provider<IGiftInteractor> giftInteractorProvider) {
    return new ChatPresenter_Factory(giftInteractorProvider);
  }

  public static ChatPresenter newInstance(IGiftInteractor giftInteractor) {
    return new ChatPresenter(giftInteractor);
  }
}
