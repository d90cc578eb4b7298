/*
 * Injects three factories into a TabCallHistoryFragment. The base view-model factory goes through
 * CustomBaseDiMvpFragment_MembersInjector, and the ads and analytics view-model factories are
 * assigned directly. The constructor and create only keep the providers. Each injectMembers call
 * draws one value from every provider and writes them in the order shown before returning.
 */
package me.parlor.presentation.ui.screens.history.call;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.parlor.domain.model.ViewModelFactory;
import me.parlor.presentation.ui.base.fragment.CustomBaseDiMvpFragment_MembersInjector;
import me.parlor.presentation.ui.screens.topics.DashboardAnalyticsViewModel;
import me.parlor.ui.ads.AdsViewModel;

public final class TabCallHistoryFragment_MembersInjector implements MembersInjector<TabCallHistoryFragment> {
  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  /**
   * Supplies the ads view-model factory; it is asked once per injectMembers call.
   */
  private final Provider<ViewModelFactory<AdsViewModel>> adsVmFactoryProvider;

  private final Provider<ViewModelFactory<DashboardAnalyticsViewModel>> analyticsViewModelFactoryProvider;

  public TabCallHistoryFragment_MembersInjector(Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<ViewModelFactory<AdsViewModel>> adsVmFactoryProvider,
      Provider<ViewModelFactory<DashboardAnalyticsViewModel>> analyticsViewModelFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
    this.adsVmFactoryProvider = adsVmFactoryProvider;
    this.analyticsViewModelFactoryProvider = analyticsViewModelFactoryProvider;
  }

  public static MembersInjector<TabCallHistoryFragment> create(
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<ViewModelFactory<AdsViewModel>> adsVmFactoryProvider,
      Provider<ViewModelFactory<DashboardAnalyticsViewModel>> analyticsViewModelFactoryProvider) {
    return new TabCallHistoryFragment_MembersInjector(vmFactoryProvider, adsVmFactoryProvider, analyticsViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TabCallHistoryFragment instance) {
    // The vmFactory write goes through CustomBaseDiMvpFragment_MembersInjector, not the
    // BaseFragment_MembersInjector that the history and menu injectors use.
    CustomBaseDiMvpFragment_MembersInjector.injectVmFactory(instance, vmFactoryProvider.get());
    injectAdsVmFactory(instance, adsVmFactoryProvider.get());
    injectAnalyticsViewModelFactory(instance, analyticsViewModelFactoryProvider.get());
  }

  public static void injectAdsVmFactory(TabCallHistoryFragment instance,
      ViewModelFactory<AdsViewModel> adsVmFactory) {
    // Writes the field directly, so adsVmFactory must be non-private. Both static inject methods
    // can also be called on their own to set one factory without touching the others.
    instance.adsVmFactory = adsVmFactory;
  }

  public static void injectAnalyticsViewModelFactory(TabCallHistoryFragment instance,
      ViewModelFactory<DashboardAnalyticsViewModel> analyticsViewModelFactory) {
    instance.analyticsViewModelFactory = analyticsViewModelFactory;
  }
}
