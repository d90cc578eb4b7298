/*
 * Fills an OwnProfileFragment's injected fields from Dagger providers: the base fragment's
 * view-model factory, the presenter, and a typed factory for OwnProfileViewModel. The create
 * method wraps the three providers. Each injectMembers call pulls one value from each provider and
 * assigns it, using the base fragment's injector for the inherited field.
 */
package me.parlor.presentation.ui.screens.profile.own;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.parlor.domain.model.ViewModelFactory;
import me.parlor.presentation.ui.base.fragment.BaseFragment_MembersInjector;

public final class OwnProfileFragment_MembersInjector implements MembersInjector<OwnProfileFragment> {
  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  private final Provider<ProfilePresenter> mPresenterProvider;

  private final Provider<ViewModelFactory<OwnProfileViewModel>> viewModelFactoryProvider;

  public OwnProfileFragment_MembersInjector(Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<ProfilePresenter> mPresenterProvider,
      Provider<ViewModelFactory<OwnProfileViewModel>> viewModelFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OwnProfileFragment> create(Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<ProfilePresenter> mPresenterProvider,
      Provider<ViewModelFactory<OwnProfileViewModel>> viewModelFactoryProvider) {
    return new OwnProfileFragment_MembersInjector(vmFactoryProvider, mPresenterProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OwnProfileFragment instance) {
    // The inherited field is set first, through BaseFragment_MembersInjector, so a change to the
    // base fragment's fields only needs that injector updated. The two fields declared on
    // OwnProfileFragment follow.
    BaseFragment_MembersInjector.injectVmFactory(instance, vmFactoryProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectMPresenter(OwnProfileFragment instance, ProfilePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectViewModelFactory(OwnProfileFragment instance,
      ViewModelFactory<OwnProfileViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
