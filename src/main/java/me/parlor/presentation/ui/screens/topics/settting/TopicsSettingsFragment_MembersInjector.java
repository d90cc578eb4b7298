/*
 * Writes two dependencies into a TopicsSettingsFragment. The general view-model factory is set
 * through the CustomBaseDiMvpFragment injector. The DashboardAnalyticsViewModel factory is set
 * directly on the fragment's field. Each injectMembers call fetches new values from both
 * providers, in that order.
 */
package me.parlor.presentation.ui.screens.topics.settting;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.parlor.domain.model.ViewModelFactory;
import me.parlor.presentation.ui.base.fragment.CustomBaseDiMvpFragment_MembersInjector;
import me.parlor.presentation.ui.screens.topics.DashboardAnalyticsViewModel;

public final class TopicsSettingsFragment_MembersInjector implements MembersInjector<TopicsSettingsFragment> {
  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  private final Provider<ViewModelFactory<DashboardAnalyticsViewModel>> analyticsViewModelFactoryProvider;

  public TopicsSettingsFragment_MembersInjector(Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<ViewModelFactory<DashboardAnalyticsViewModel>> analyticsViewModelFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
    this.analyticsViewModelFactoryProvider = analyticsViewModelFactoryProvider;
  }

  /**
   * Returns the injector typed as MembersInjector and passes both providers to the constructor
   * unchanged.
   */
  public static MembersInjector<TopicsSettingsFragment> create(
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<ViewModelFactory<DashboardAnalyticsViewModel>> analyticsViewModelFactoryProvider) {
    return new TopicsSettingsFragment_MembersInjector(vmFactoryProvider, analyticsViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TopicsSettingsFragment instance) {
    CustomBaseDiMvpFragment_MembersInjector.injectVmFactory(instance, vmFactoryProvider.get());
    injectAnalyticsViewModelFactory(instance, analyticsViewModelFactoryProvider.get());
  }

  /**
   * Assigns the field with no checks, so it can be called alone to set just the analytics factory.
   */
  public static void injectAnalyticsViewModelFactory(TopicsSettingsFragment instance,
      ViewModelFactory<DashboardAnalyticsViewModel> analyticsViewModelFactory) {
    instance.analyticsViewModelFactory = analyticsViewModelFactory;
  }
}
