/*
 * Builds a FriendsTabPresenter from providers of its four dependencies. get takes a fresh value
 * from each provider and passes them to newInstance, so each call to get returns a new presenter.
 * The static create and newInstance methods let callers build the factory, or a presenter,
 * directly.
 */
package me.parlor.presentation.ui.screens.favorite;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.presentation.naviagtor.INavigator;
import me.parlor.repositoriy.parse.IParsePersonalContactController;
import me.parlor.repositoriy.parse.IUsersRelationController;
import me.parlor.repositoriy.phone_contact.ContactRepository;

public final class FriendsTabPresenter_Factory implements Factory<FriendsTabPresenter> {
  private final Provider<INavigator> mNavigatorProvider;

  private final Provider<IUsersRelationController> usersRelationControllerProvider;

  private final Provider<IParsePersonalContactController> contactControllerProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  public FriendsTabPresenter_Factory(Provider<INavigator> mNavigatorProvider,
      Provider<IUsersRelationController> usersRelationControllerProvider,
      Provider<IParsePersonalContactController> contactControllerProvider,
      Provider<ContactRepository> contactRepositoryProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
    this.usersRelationControllerProvider = usersRelationControllerProvider;
    this.contactControllerProvider = contactControllerProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
  }

  @Override
  public FriendsTabPresenter get() {
    // The dependencies are resolved in constructor order each time get is called. Nothing is
    // cached, so each presenter receives whatever its providers return at that moment.
    return newInstance(
        mNavigatorProvider.get(),
        usersRelationControllerProvider.get(),
        contactControllerProvider.get(),
        contactRepositoryProvider.get());
  }

  public static FriendsTabPresenter_Factory create(Provider<INavigator> mNavigatorProvider,
      Provider<IUsersRelationController> usersRelationControllerProvider,
      Provider<IParsePersonalContactController> contactControllerProvider,
      Provider<ContactRepository> contactRepositoryProvider) {
    return new FriendsTabPresenter_Factory(
        mNavigatorProvider,
        usersRelationControllerProvider,
        contactControllerProvider,
        contactRepositoryProvider);
  }

  /**
   * Calls the constructor directly without providers, for callers that already hold the four
   * dependencies.
   */
  public static FriendsTabPresenter newInstance(INavigator mNavigator,
      IUsersRelationController usersRelationController,
      IParsePersonalContactController contactController,
      ContactRepository contactRepository) {
    return new FriendsTabPresenter(
        mNavigator,
        usersRelationController,
        contactController,
        contactRepository);
  }
}
