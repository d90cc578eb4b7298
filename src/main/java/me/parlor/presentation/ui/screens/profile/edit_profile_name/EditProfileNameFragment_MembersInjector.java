/*
 * Fills the two injected fields of an EditProfileNameFragment, its presenter and its view-model
 * factory, from Dagger providers. The create method wraps the two providers in an injector. Each
 * injectMembers call pulls one value from each provider and passes it to a static setter, and
 * those setters can also be called on their own to set a single field.
 */
package me.parlor.presentation.ui.screens.profile.edit_profile_name;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.parlor.domain.model.ViewModelFactory;
import me.parlor.presentation.ui.screens.profile.own.OwnProfileViewModel;

public final class EditProfileNameFragment_MembersInjector implements MembersInjector<EditProfileNameFragment> {
  private final Provider<EditProfileNamePresenter> mPresenterProvider;

  private final Provider<ViewModelFactory<OwnProfileViewModel>> viewModelFactoryProvider;

  public EditProfileNameFragment_MembersInjector(Provider<EditProfileNamePresenter> mPresenterProvider,
      Provider<ViewModelFactory<OwnProfileViewModel>> viewModelFactoryProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EditProfileNameFragment> create(
      Provider<EditProfileNamePresenter> mPresenterProvider,
      Provider<ViewModelFactory<OwnProfileViewModel>> viewModelFactoryProvider) {
    return new EditProfileNameFragment_MembersInjector(mPresenterProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EditProfileNameFragment instance) {
    // The presenter is set before the factory. Each call asks the provider again, so whether
    // fragments share one presenter depends on how that provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectMPresenter(EditProfileNameFragment instance,
      EditProfileNamePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectViewModelFactory(EditProfileNameFragment instance,
      ViewModelFactory<OwnProfileViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
