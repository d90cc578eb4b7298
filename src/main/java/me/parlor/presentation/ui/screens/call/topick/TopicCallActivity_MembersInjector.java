/*
 * Fills four fields of an already existing TopicCallActivity for Dagger instead of constructing
 * it: two ViewModelProvider factories, an ads view-model factory and an ad-event log.
 * injectMembers reads each provider once and assigns the values through the static inject methods.
 * Those methods write straight to the activity's fields, so the fields must stay non-private and
 * visible from this package.
 */
package me.parlor.presentation.ui.screens.call.topick;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.parlor.domain.model.ViewModelFactory;
import me.parlor.ui.ads.AdsViewModel;
import me.parlor.util.logs.AdEventsLog;

public final class TopicCallActivity_MembersInjector implements MembersInjector<TopicCallActivity> {
  /**
   * The first two providers have the same type, ViewModelProvider.Factory, so the field, not the
   * type, decides whether a value goes to the premium field or the call field. Swapping them would
   * still compile.
   */
  private final Provider<ViewModelProvider.Factory> premiumViewModelFactoryProvider;

  private final Provider<ViewModelProvider.Factory> callViewModelFactoryProvider;

  private final Provider<ViewModelFactory<AdsViewModel>> adsVmFactoryProvider;

  private final Provider<AdEventsLog> adEventsLogProvider;

  public TopicCallActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> premiumViewModelFactoryProvider,
      Provider<ViewModelProvider.Factory> callViewModelFactoryProvider,
      Provider<ViewModelFactory<AdsViewModel>> adsVmFactoryProvider,
      Provider<AdEventsLog> adEventsLogProvider) {
    this.premiumViewModelFactoryProvider = premiumViewModelFactoryProvider;
    this.callViewModelFactoryProvider = callViewModelFactoryProvider;
    this.adsVmFactoryProvider = adsVmFactoryProvider;
    this.adEventsLogProvider = adEventsLogProvider;
  }

  public static MembersInjector<TopicCallActivity> create(
      Provider<ViewModelProvider.Factory> premiumViewModelFactoryProvider,
      Provider<ViewModelProvider.Factory> callViewModelFactoryProvider,
      Provider<ViewModelFactory<AdsViewModel>> adsVmFactoryProvider,
      Provider<AdEventsLog> adEventsLogProvider) {
    return new TopicCallActivity_MembersInjector(premiumViewModelFactoryProvider, callViewModelFactoryProvider, adsVmFactoryProvider, adEventsLogProvider);
  }

  @Override
  public void injectMembers(TopicCallActivity instance) {
    // Each provider is read once per call. If the providers are unscoped, a second injection may
    // assign different instances.
    injectPremiumViewModelFactory(instance, premiumViewModelFactoryProvider.get());
    injectCallViewModelFactory(instance, callViewModelFactoryProvider.get());
    injectAdsVmFactory(instance, adsVmFactoryProvider.get());
    injectAdEventsLog(instance, adEventsLogProvider.get());
  }

  /**
   * This method is static so a single field can be injected without building an injector. It
   * overwrites any value already in the field.
   */
  public static void injectPremiumViewModelFactory(TopicCallActivity instance,
      ViewModelProvider.Factory premiumViewModelFactory) {
    instance.premiumViewModelFactory = premiumViewModelFactory;
  }

  public static void injectCallViewModelFactory(TopicCallActivity instance,
      ViewModelProvider.Factory callViewModelFactory) {
    instance.callViewModelFactory = callViewModelFactory;
  }

  public static void injectAdsVmFactory(TopicCallActivity instance,
      ViewModelFactory<AdsViewModel> adsVmFactory) {
    instance.adsVmFactory = adsVmFactory;
  }

  public static void injectAdEventsLog(TopicCallActivity instance, AdEventsLog adEventsLog) {
    instance.adEventsLog = adEventsLog;
  }
}
