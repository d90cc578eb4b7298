/*
 * Fills the injectable fields of an already created SplashFragment: the view-model factory
 * declared in the base fragment, the presenter, and the fragment's own view-model factory.
 * injectMembers calls the provider for each field and assigns them in that order, delegating the
 * base-class field to BaseFragment_MembersInjector.
 */
package me.parlor.presentation.ui.screens.profile.splash;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.parlor.presentation.ui.base.fragment.BaseFragment_MembersInjector;

public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  private final Provider<SplashPresenter> mPresenterProvider;

  /**
   * Kept separate from vmFactoryProvider even though both yield ViewModelProvider.Factory; whether
   * the two fields get the same object depends on the providers supplied.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SplashFragment_MembersInjector(Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<SplashPresenter> mPresenterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SplashFragment> create(
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<SplashPresenter> mPresenterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SplashFragment_MembersInjector(vmFactoryProvider, mPresenterProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    BaseFragment_MembersInjector.injectVmFactory(instance, vmFactoryProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so the fragment's mPresenter must stay visible to this package.
   */
  public static void injectMPresenter(SplashFragment instance, SplashPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectViewModelFactory(SplashFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
