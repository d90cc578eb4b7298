/*
 * Assigns ViewProfileFragment's two injectable fields: the general ViewModelProvider.Factory and
 * the AdsViewModel factory. On every call, injectMembers asks each provider for a value and hands
 * it to a static setter. The setters write the fields directly and can also be called on their
 * own, so those fields must stay visible within this package.
 */
package me.parlor.presentation.ui.screens.user;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.parlor.domain.model.ViewModelFactory;
import me.parlor.ui.ads.AdsViewModel;

public final class ViewProfileFragment_MembersInjector implements MembersInjector<ViewProfileFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ViewModelFactory<AdsViewModel>> adsVmFactoryProvider;

  public ViewProfileFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ViewModelFactory<AdsViewModel>> adsVmFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adsVmFactoryProvider = adsVmFactoryProvider;
  }

  public static MembersInjector<ViewProfileFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ViewModelFactory<AdsViewModel>> adsVmFactoryProvider) {
    return new ViewProfileFragment_MembersInjector(viewModelFactoryProvider, adsVmFactoryProvider);
  }

  @Override
  public void injectMembers(ViewProfileFragment instance) {
    // Each field is set from its own provider, and neither setter reads the other, so the two
    // steps do not depend on their order.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdsVmFactory(instance, adsVmFactoryProvider.get());
  }

  public static void injectViewModelFactory(ViewProfileFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAdsVmFactory(ViewProfileFragment instance,
      ViewModelFactory<AdsViewModel> adsVmFactory) {
    instance.adsVmFactory = adsVmFactory;
  }
}
