/*
 * Sets a MenuFragment's injected fields: the view-model factory goes through
 * BaseFragment_MembersInjector, and mPresenter is assigned directly. Each injectMembers call takes
 * a value from each provider and overwrites both fields, so a later injection replaces whatever
 * presenter was set before.
 */
package me.parlor.presentation.ui.screens.menu;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.parlor.presentation.ui.base.fragment.BaseFragment_MembersInjector;

public final class MenuFragment_MembersInjector implements MembersInjector<MenuFragment> {
  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  private final Provider<Presenter> mPresenterProvider;

  public MenuFragment_MembersInjector(Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<Presenter> mPresenterProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MenuFragment> create(
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<Presenter> mPresenterProvider) {
    return new MenuFragment_MembersInjector(vmFactoryProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(MenuFragment instance) {
    BaseFragment_MembersInjector.injectVmFactory(instance, vmFactoryProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MenuFragment instance, Presenter mPresenter) {
    // A direct assignment, so mPresenter must stay non-private in MenuFragment; it is null until
    // injection runs.
    instance.mPresenter = mPresenter;
  }
}
