/*
 * A Dagger members injector sets NavigationService's navigator field. It calls get() on the
 * provider once per injectMembers, and its static injectNavigator writes the field directly.
 */
package me.parlor.presentation.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.parlor.presentation.naviagtor.INavigator;

public final class NavigationService_MembersInjector implements MembersInjector<NavigationService> {
  private final Provider<INavigator> navigatorProvider;

  public NavigationService_MembersInjector(Provider<INavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<NavigationService> create(
      Provider<INavigator> navigatorProvider) {
    return new NavigationService_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(NavigationService instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * The value is stored as given, with no null check.
   */
  public static void injectNavigator(NavigationService instance, INavigator navigator) {
    instance.navigator = navigator;
  }
}
