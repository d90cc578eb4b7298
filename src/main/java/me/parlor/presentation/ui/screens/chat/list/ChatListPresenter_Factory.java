/*
 * Builds ChatListPresenter instances for Dagger. get() pulls a navigator, a threads interactor and
 * a user interactor from their providers on every call and hands them to newInstance, so each call
 * yields a new presenter. The static create and newInstance methods let callers build the factory
 * or the presenter directly; newInstance reaches the package-private constructor because it sits
 * in the same package.
 */
package me.parlor.presentation.ui.screens.chat.list;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.domain.interactors.threads.IThreadsInteractor;
import me.parlor.domain.interactors.user.IUserInteractor;
import me.parlor.presentation.naviagtor.INavigator;

public final class ChatListPresenter_Factory implements Factory<ChatListPresenter> {
  private final Provider<INavigator> navigatorProvider;

  private final Provider<IThreadsInteractor> threadsInteractorProvider;

  private final Provider<IUserInteractor> userInteractorProvider;

  public ChatListPresenter_Factory(
      Provider<INavigator> navigatorProvider,
      Provider<IThreadsInteractor> threadsInteractorProvider,
      Provider<IUserInteractor> userInteractorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.threadsInteractorProvider = threadsInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public ChatListPresenter get() {
    // Providers are queried in constructor order: navigator, then threads, then user.
    return newInstance(navigatorProvider.get(), threadsInteractorProvider.get(), userInteractorProvider.get());
  }

  public static ChatListPresenter_Factory create(Provider<INavigator> navigatorProvider,
      Provider<IThreadsInteractor> threadsInteractorProvider,
      Provider<IUserInteractor> userInteractorProvider) {
    return new ChatListPresenter_Factory(navigatorProvider, threadsInteractorProvider, userInteractorProvider);
  }

  public static ChatListPresenter newInstance(INavigator navigator,
      IThreadsInteractor threadsInteractor, IUserInteractor userInteractor) {
    return new ChatListPresenter(navigator, threadsInteractor, userInteractor);
  }
}
