/*
 * Fills a fragment's view-model factory field from a provider. injectMembers asks the provider for
 * a factory and hands it to the static setter, which can also be called directly with a ready
 * factory.
 */
package me.parlor.presentation.ui.base.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public BaseFragment_MembersInjector(Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new BaseFragment_MembersInjector(vmFactoryProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // get() is called on every injection, so the provider's scoping decides whether instances
    // share one factory.
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(BaseFragment instance, ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
