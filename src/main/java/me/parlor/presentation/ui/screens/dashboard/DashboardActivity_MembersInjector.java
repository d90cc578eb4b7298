/*
 * Fills three fields of a dashboard activity: a deeplink manager, a general view model factory and
 * an ads view model factory, each taken from its own Provider. create builds an injector from the
 * providers, and injectMembers asks each provider once per call, then hands the values to the
 * static inject methods. Those methods can also be called directly with ready values, and they
 * write the fields straight, so the fields must stay reachable from this package.
 */
package me.parlor.presentation.ui.screens.dashboard;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.parlor.domain.components.deeplink.DeeplinkManager;
import me.parlor.domain.model.ViewModelFactory;
import me.parlor.ui.ads.AdsViewModel;

public final class DashboardActivity_MembersInjector implements MembersInjector<DashboardActivity> {
  private final Provider<DeeplinkManager> deeplinkManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ViewModelFactory<AdsViewModel>> adsVmFactoryProvider;

  public DashboardActivity_MembersInjector(Provider<DeeplinkManager> deeplinkManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ViewModelFactory<AdsViewModel>> adsVmFactoryProvider) {
    this.deeplinkManagerProvider = deeplinkManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adsVmFactoryProvider = adsVmFactoryProvider;
  }

  public static MembersInjector<DashboardActivity> create(
      Provider<DeeplinkManager> deeplinkManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ViewModelFactory<AdsViewModel>> adsVmFactoryProvider) {
    return new DashboardActivity_MembersInjector(deeplinkManagerProvider, viewModelFactoryProvider, adsVmFactoryProvider);
  }

  @Override
  public void injectMembers(DashboardActivity instance) {
    // The providers are asked again on every injection, so whether two activities share one
    // DeeplinkManager depends on how that provider is scoped.
    injectDeeplinkManager(instance, deeplinkManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdsVmFactory(instance, adsVmFactoryProvider.get());
  }

  public static void injectDeeplinkManager(DashboardActivity instance,
      DeeplinkManager deeplinkManager) {
    instance.deeplinkManager = deeplinkManager;
  }

  public static void injectViewModelFactory(DashboardActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAdsVmFactory(DashboardActivity instance,
      ViewModelFactory<AdsViewModel> adsVmFactory) {
    instance.adsVmFactory = adsVmFactory;
  }
}
