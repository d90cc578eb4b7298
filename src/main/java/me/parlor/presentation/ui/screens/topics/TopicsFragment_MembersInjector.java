/*
 * Fills the injectable fields of a TopicsFragment from seven providers that are stored at
 * construction. injectMembers asks each provider for one value per call and writes it into the
 * fragment. The view-model factory field goes through the base fragment injector, and the other
 * fields go through this class's static setters. Those setters write the fragment's fields
 * directly, so each one can also be called alone to set a single field. Every injectMembers call
 * fetches values again, so whether two fragments share an object depends on how each provider
 * scopes it.
 */
package me.parlor.presentation.ui.screens.topics;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.parlor.domain.model.ViewModelFactory;
import me.parlor.presentation.naviagtor.INavigator;
import me.parlor.presentation.ui.base.fragment.BaseFragment_MembersInjector;
import me.parlor.repositoriy.local.KeyValueStorage;
import me.parlor.ui.ads.AdsViewModel;
import me.parlor.ui.rooms.RoomsAdapter;
import me.parlor.ui.rooms.TopicRoomsViewModel;

public final class TopicsFragment_MembersInjector implements MembersInjector<TopicsFragment> {
  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  private final Provider<ViewModelFactory<AdsViewModel>> adsVmFactoryProvider;

  private final Provider<ViewModelFactory<TopicRoomsViewModel>> topicRoomsVmFactoryProvider;

  private final Provider<ViewModelFactory<DashboardAnalyticsViewModel>> analyticsViewModelFactoryProvider;

  private final Provider<INavigator> navigatorProvider;

  private final Provider<RoomsAdapter> roomsAdapterProvider;

  private final Provider<KeyValueStorage> keyValueStorageProvider;

  /**
   * Only stores the providers. Nothing is requested from them until injectMembers runs.
   */
  public TopicsFragment_MembersInjector(Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<ViewModelFactory<AdsViewModel>> adsVmFactoryProvider,
      Provider<ViewModelFactory<TopicRoomsViewModel>> topicRoomsVmFactoryProvider,
      Provider<ViewModelFactory<DashboardAnalyticsViewModel>> analyticsViewModelFactoryProvider,
      Provider<INavigator> navigatorProvider, Provider<RoomsAdapter> roomsAdapterProvider,
      Provider<KeyValueStorage> keyValueStorageProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
    this.adsVmFactoryProvider = adsVmFactoryProvider;
    this.topicRoomsVmFactoryProvider = topicRoomsVmFactoryProvider;
    this.analyticsViewModelFactoryProvider = analyticsViewModelFactoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.roomsAdapterProvider = roomsAdapterProvider;
    this.keyValueStorageProvider = keyValueStorageProvider;
  }

  /**
   * Static entry point that returns the injector typed as MembersInjector. It passes all seven
   * providers to the constructor in the same order.
   */
  public static MembersInjector<TopicsFragment> create(
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<ViewModelFactory<AdsViewModel>> adsVmFactoryProvider,
      Provider<ViewModelFactory<TopicRoomsViewModel>> topicRoomsVmFactoryProvider,
      Provider<ViewModelFactory<DashboardAnalyticsViewModel>> analyticsViewModelFactoryProvider,
      Provider<INavigator> navigatorProvider, Provider<RoomsAdapter> roomsAdapterProvider,
      Provider<KeyValueStorage> keyValueStorageProvider) {
    return new TopicsFragment_MembersInjector(vmFactoryProvider, adsVmFactoryProvider, topicRoomsVmFactoryProvider, analyticsViewModelFactoryProvider, navigatorProvider, roomsAdapterProvider, keyValueStorageProvider);
  }

  @Override
  public void injectMembers(TopicsFragment instance) {
    // The view-model factory is written through BaseFragment_MembersInjector, the injector for the
    // base fragment type. The six remaining fields are assigned by this class's own setters below.
    BaseFragment_MembersInjector.injectVmFactory(instance, vmFactoryProvider.get());
    injectAdsVmFactory(instance, adsVmFactoryProvider.get());
    injectTopicRoomsVmFactory(instance, topicRoomsVmFactoryProvider.get());
    injectAnalyticsViewModelFactory(instance, analyticsViewModelFactoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectRoomsAdapter(instance, roomsAdapterProvider.get());
    injectKeyValueStorage(instance, keyValueStorageProvider.get());
  }

  /**
   * Like the other static setters here, this assigns the field without any check, so a null
   * argument leaves the field null.
   */
  public static void injectAdsVmFactory(TopicsFragment instance,
      ViewModelFactory<AdsViewModel> adsVmFactory) {
    instance.adsVmFactory = adsVmFactory;
  }

  public static void injectTopicRoomsVmFactory(TopicsFragment instance,
      ViewModelFactory<TopicRoomsViewModel> topicRoomsVmFactory) {
    instance.topicRoomsVmFactory = topicRoomsVmFactory;
  }

  public static void injectAnalyticsViewModelFactory(TopicsFragment instance,
      ViewModelFactory<DashboardAnalyticsViewModel> analyticsViewModelFactory) {
    instance.analyticsViewModelFactory = analyticsViewModelFactory;
  }

  public static void injectNavigator(TopicsFragment instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectRoomsAdapter(TopicsFragment instance, RoomsAdapter roomsAdapter) {
    instance.roomsAdapter = roomsAdapter;
  }

  public static void injectKeyValueStorage(TopicsFragment instance, KeyValueStorage keyValueStorage) {
    instance.keyValueStorage = keyValueStorage;
  }
}
