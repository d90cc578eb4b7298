/*
 * Fills a FriendsTabFragment's injected fields from three providers. injectMembers takes a fresh
 * value from each provider on every call. It sets the base fragment's vmFactory first, through the
 * base class's own injector, and then sets the ads and friends factories directly on the fragment.
 * The static inject methods let a caller set a single field without building an injector instance.
 */
package me.parlor.presentation.ui.screens.favorite;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.parlor.domain.model.ViewModelFactory;
import me.parlor.presentation.ui.base.fragment.CustomBaseDiMvpFragment_MembersInjector;
import me.parlor.ui.ads.AdsViewModel;

public final class FriendsTabFragment_MembersInjector implements MembersInjector<FriendsTabFragment> {
  private final Provider<ViewModelFactory<AdsViewModel>> adsVmFactoryProvider;

  private final Provider<ViewModelFactory<FriendsViewModel>> friendsVmFactoryProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  /**
   * The parameters arrive in a different order from the field declarations, and create passes them
   * in this same order, so any caller must follow the constructor's order.
   */
  public FriendsTabFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<ViewModelFactory<AdsViewModel>> adsVmFactoryProvider,
      Provider<ViewModelFactory<FriendsViewModel>> friendsVmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
    this.adsVmFactoryProvider = adsVmFactoryProvider;
    this.friendsVmFactoryProvider = friendsVmFactoryProvider;
  }

  public static MembersInjector<FriendsTabFragment> create(
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<ViewModelFactory<AdsViewModel>> adsVmFactoryProvider,
      Provider<ViewModelFactory<FriendsViewModel>> friendsVmFactoryProvider) {
    return new FriendsTabFragment_MembersInjector(
        vmFactoryProvider, adsVmFactoryProvider, friendsVmFactoryProvider);
  }

  @Override
  public void injectMembers(FriendsTabFragment instance) {
    // Base-class fields are filled before the subclass's fields, so by the time the fragment's own
    // factories are set, the inherited vmFactory is already present.
    CustomBaseDiMvpFragment_MembersInjector.injectVmFactory(instance, vmFactoryProvider.get());
    injectAdsVmFactory(instance, adsVmFactoryProvider.get());
    injectFriendsVmFactory(instance, friendsVmFactoryProvider.get());
  }

  public static void injectAdsVmFactory(
      FriendsTabFragment instance, ViewModelFactory<AdsViewModel> adsVmFactory) {
    // The field is assigned directly, so adsVmFactory and friendsVmFactory in FriendsTabFragment
    // must stay visible within this package.
    instance.adsVmFactory = adsVmFactory;
  }

  public static void injectFriendsVmFactory(
      FriendsTabFragment instance, ViewModelFactory<FriendsViewModel> friendsVmFactory) {
    instance.friendsVmFactory = friendsVmFactory;
  }
}
