/*
 * Dagger members injector that fills three fields of TabGiftHistoryFragment: the ViewModel
 * factory, the ad key configuration and the ad event log. It reads each value from its Provider at
 * injection time, not at construction.
 */
package me.parlor.presentation.ui.screens.history.gift;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.parlor.repositoriy.firebase.ad_keys.AdMobConfiguration;
import me.parlor.util.logs.AdEventsLog;

public final class TabGiftHistoryFragment_MembersInjector implements MembersInjector<TabGiftHistoryFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AdMobConfiguration> adKeyRepoProvider;

  private final Provider<AdEventsLog> adEventsLogProvider;

  public TabGiftHistoryFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AdMobConfiguration> adKeyRepoProvider,
      Provider<AdEventsLog> adEventsLogProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adKeyRepoProvider = adKeyRepoProvider;
    this.adEventsLogProvider = adEventsLogProvider;
  }

  public static MembersInjector<TabGiftHistoryFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AdMobConfiguration> adKeyRepoProvider,
      Provider<AdEventsLog> adEventsLogProvider) {
    return new TabGiftHistoryFragment_MembersInjector(viewModelFactoryProvider, adKeyRepoProvider, adEventsLogProvider);
  }

  @Override
  public void injectMembers(TabGiftHistoryFragment instance) {
    // All three providers are read on every injectMembers call, so injecting twice can hand the
    // fragment new instances if the providers are unscoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdKeyRepo(instance, adKeyRepoProvider.get());
    injectAdEventsLog(instance, adEventsLogProvider.get());
  }

  /**
   * Writes the field directly rather than through a setter, so viewModelFactory must stay
   * non-private and visible from this package.
   */
  public static void injectViewModelFactory(TabGiftHistoryFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAdKeyRepo(TabGiftHistoryFragment instance, AdMobConfiguration adKeyRepo) {
    // Same direct write as above; renaming or privatising adKeyRepo in the fragment breaks this
    // assignment.
    instance.adKeyRepo = adKeyRepo;
  }

  public static void injectAdEventsLog(TabGiftHistoryFragment instance, AdEventsLog adEventsLog) {
    instance.adEventsLog = adEventsLog;
  }
}
