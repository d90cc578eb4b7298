/*
 * Injects a FriendsFragment with two factories. The general ViewModelProvider.Factory goes in
 * through BaseFragment_MembersInjector.injectVmFactory, and a ViewModelFactory specific to
 * FriendsViewModel goes into the fragment's own viewmodelFactory field.
 */
package me.parlor.presentation.ui.screens.favorite;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.parlor.domain.model.ViewModelFactory;
import me.parlor.presentation.ui.base.fragment.BaseFragment_MembersInjector;

public final class FriendsFragment_MembersInjector implements MembersInjector<FriendsFragment> {
  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  private final Provider<ViewModelFactory<FriendsViewModel>> viewmodelFactoryProvider;

  public FriendsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<ViewModelFactory<FriendsViewModel>> viewmodelFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
    this.viewmodelFactoryProvider = viewmodelFactoryProvider;
  }

  public static MembersInjector<FriendsFragment> create(
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<ViewModelFactory<FriendsViewModel>> viewmodelFactoryProvider) {
    return new FriendsFragment_MembersInjector(vmFactoryProvider, viewmodelFactoryProvider);
  }

  @Override
  public void injectMembers(FriendsFragment instance) {
    // The inherited field is set first, then the subclass field. Each provider's get() runs once
    // per injectMembers call, so sharing depends on the providers' scopes.
    BaseFragment_MembersInjector.injectVmFactory(instance, vmFactoryProvider.get());
    injectViewmodelFactory(instance, viewmodelFactoryProvider.get());
  }

  public static void injectViewmodelFactory(
      FriendsFragment instance, ViewModelFactory<FriendsViewModel> viewmodelFactory) {
    instance.viewmodelFactory = viewmodelFactory;
  }
}
