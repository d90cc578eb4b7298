/*
 * Fills the injectable fields of AuthorizedFragment from three providers. These are the base-class
 * view-model factory, the presenter and the fragment's own view-model factory. Each injectMembers
 * call asks every provider for a value once, filling the base-class field first and then the two
 * fragment fields.
 */
package me.parlor.presentation.ui.screens.profile.authrized;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.parlor.presentation.ui.base.fragment.BaseFragment_MembersInjector;

public final class AuthorizedFragment_MembersInjector implements MembersInjector<AuthorizedFragment> {
  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  private final Provider<AuthorizedPresenter> mPresenterProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AuthorizedFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<AuthorizedPresenter> mPresenterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AuthorizedFragment> create(
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<AuthorizedPresenter> mPresenterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AuthorizedFragment_MembersInjector(vmFactoryProvider, mPresenterProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AuthorizedFragment instance) {
    // Fills the field declared in the base fragment, through that class's own injector, before the
    // fragment's own fields.
    BaseFragment_MembersInjector.injectVmFactory(instance, vmFactoryProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, so mPresenter must be visible in this package.
   */
  public static void injectMPresenter(AuthorizedFragment instance, AuthorizedPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  /**
   * Fills a second factory field, separate from the base-class one, from its own provider.
   */
  public static void injectViewModelFactory(AuthorizedFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
