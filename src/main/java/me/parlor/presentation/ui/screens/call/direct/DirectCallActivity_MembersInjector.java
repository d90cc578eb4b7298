/*
 * Fills the two injected fields of a DirectCallActivity from providers. injectMembers asks each
 * provider for a value on every call and hands it to the static setter for that field. The static
 * setters can also set one field on its own. They write directly into the activity's fields, so
 * those fields must not be private.
 */
package me.parlor.presentation.ui.screens.call.direct;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.parlor.domain.model.ViewModelFactory;

public final class DirectCallActivity_MembersInjector implements MembersInjector<DirectCallActivity> {
  private final Provider<DirectCallPresenter> directCallPresenterProvider;

  private final Provider<ViewModelFactory<DirectCallViewModel>> viewModelFactoryProvider;

  public DirectCallActivity_MembersInjector(
      Provider<DirectCallPresenter> directCallPresenterProvider,
      Provider<ViewModelFactory<DirectCallViewModel>> viewModelFactoryProvider) {
    this.directCallPresenterProvider = directCallPresenterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DirectCallActivity> create(
      Provider<DirectCallPresenter> directCallPresenterProvider,
      Provider<ViewModelFactory<DirectCallViewModel>> viewModelFactoryProvider) {
    return new DirectCallActivity_MembersInjector(
        directCallPresenterProvider, viewModelFactoryProvider);
  }

  /**
   * Takes the presenter before the view-model factory; each get() may create a new instance,
   * depending on how the provider is scoped.
   */
  @Override
  public void injectMembers(DirectCallActivity instance) {
    injectDirectCallPresenter(instance, directCallPresenterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Plain field assignment with no null check, so whatever the provider returned is stored as is.
   */
  public static void injectDirectCallPresenter(
      DirectCallActivity instance, DirectCallPresenter directCallPresenter) {
    instance.directCallPresenter = directCallPresenter;
  }

  public static void injectViewModelFactory(
      DirectCallActivity instance,
      ViewModelFactory<DirectCallViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
