/*
 * Fills a HistoryFragment's injected fields from two providers. The view-model factory goes
 * through BaseFragment_MembersInjector.injectVmFactory, and the analytics view-model factory is
 * assigned directly. create and the constructor only store the providers. Each injectMembers call
 * asks both providers for a value and writes it, so whether the fragment gets a shared or a new
 * factory depends on how those providers are scoped.
 */
package me.parlor.presentation.ui.screens.history;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.parlor.domain.model.ViewModelFactory;
import me.parlor.presentation.ui.base.fragment.BaseFragment_MembersInjector;
import me.parlor.presentation.ui.screens.topics.DashboardAnalyticsViewModel;

public final class HistoryFragment_MembersInjector implements MembersInjector<HistoryFragment> {
  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  private final Provider<ViewModelFactory<DashboardAnalyticsViewModel>> analyticsViewModelFactoryProvider;

  public HistoryFragment_MembersInjector(Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<ViewModelFactory<DashboardAnalyticsViewModel>> analyticsViewModelFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
    this.analyticsViewModelFactoryProvider = analyticsViewModelFactoryProvider;
  }

  public static MembersInjector<HistoryFragment> create(
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<ViewModelFactory<DashboardAnalyticsViewModel>> analyticsViewModelFactoryProvider) {
    return new HistoryFragment_MembersInjector(vmFactoryProvider, analyticsViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HistoryFragment instance) {
    // The vmFactory write is delegated to the shared base injector instead of being repeated in
    // this class.
    BaseFragment_MembersInjector.injectVmFactory(instance, vmFactoryProvider.get());
    injectAnalyticsViewModelFactory(instance, analyticsViewModelFactoryProvider.get());
  }

  public static void injectAnalyticsViewModelFactory(HistoryFragment instance,
      ViewModelFactory<DashboardAnalyticsViewModel> analyticsViewModelFactory) {
    // A plain field assignment, so analyticsViewModelFactory must not be private in
    // HistoryFragment; it stays null until injectMembers or this method runs.
    instance.analyticsViewModelFactory = analyticsViewModelFactory;
  }
}
