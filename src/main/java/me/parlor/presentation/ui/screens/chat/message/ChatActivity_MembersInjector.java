/*
 * Writes a ChatActivity's three injected fields through Dagger's MembersInjector contract: a
 * view-model factory, a ChatPresenter and an ads view-model factory. The providers are captured at
 * construction, and each is asked for a value only when injectMembers runs, in field order. No
 * base-class injector is invoked here, so only these three fields are set.
 */
package me.parlor.presentation.ui.screens.chat.message;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.parlor.domain.model.ViewModelFactory;
import me.parlor.ui.ads.AdsViewModel;

public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ChatPresenter> presenterProvider;

  private final Provider<ViewModelFactory<AdsViewModel>> adsVmFactoryProvider;

  public ChatActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ChatPresenter> presenterProvider,
      Provider<ViewModelFactory<AdsViewModel>> adsVmFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.presenterProvider = presenterProvider;
    this.adsVmFactoryProvider = adsVmFactoryProvider;
  }

  public static MembersInjector<ChatActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ChatPresenter> presenterProvider,
      Provider<ViewModelFactory<AdsViewModel>> adsVmFactoryProvider) {
    return new ChatActivity_MembersInjector(viewModelFactoryProvider, presenterProvider, adsVmFactoryProvider);
  }

  @Override
  public void injectMembers(ChatActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The presenter comes from its provider at injection time, so whether the activity shares a
    // presenter with anything else depends on how that provider is scoped.
    injectPresenter(instance, presenterProvider.get());
    injectAdsVmFactory(instance, adsVmFactoryProvider.get());
  }

  public static void injectViewModelFactory(ChatActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPresenter(ChatActivity instance, ChatPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdsVmFactory(ChatActivity instance,
      ViewModelFactory<AdsViewModel> adsVmFactory) {
    instance.adsVmFactory = adsVmFactory;
  }
}
