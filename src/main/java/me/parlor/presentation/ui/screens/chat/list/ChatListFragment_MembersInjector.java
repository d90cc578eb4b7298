/*
 * Fills the dependency fields of a ChatListFragment through Dagger's MembersInjector contract. The
 * four providers are held from construction and queried only when injectMembers runs, which writes
 * the base-fragment vmFactory field through the base class's own injector and then the fragment's
 * three own fields. Each static inject method sets a single field and can be called on its own,
 * without the providers.
 */
package me.parlor.presentation.ui.screens.chat.list;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.parlor.domain.model.ViewModelFactory;
import me.parlor.presentation.ui.base.fragment.CustomBaseDiMvpFragment_MembersInjector;
import me.parlor.ui.ads.AdsViewModel;
import me.parlor.ui.ads.NativeNormalAdAdapter;

public final class ChatListFragment_MembersInjector implements MembersInjector<ChatListFragment> {
  /**
   * Two providers share the ViewModelProvider.Factory type: this one feeds the base-class
   * vmFactory field, while viewModelFactoryProvider feeds the fragment's own viewModelFactory
   * field.
   */
  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ViewModelFactory<AdsViewModel>> adsVmFactoryProvider;

  private final Provider<NativeNormalAdAdapter> nativeNormalAdAdapterProvider;

  public ChatListFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ViewModelFactory<AdsViewModel>> adsVmFactoryProvider,
      Provider<NativeNormalAdAdapter> nativeNormalAdAdapterProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adsVmFactoryProvider = adsVmFactoryProvider;
    this.nativeNormalAdAdapterProvider = nativeNormalAdAdapterProvider;
  }

  public static MembersInjector<ChatListFragment> create(
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ViewModelFactory<AdsViewModel>> adsVmFactoryProvider,
      Provider<NativeNormalAdAdapter> nativeNormalAdAdapterProvider) {
    return new ChatListFragment_MembersInjector(vmFactoryProvider, viewModelFactoryProvider, adsVmFactoryProvider, nativeNormalAdAdapterProvider);
  }

  @Override
  public void injectMembers(ChatListFragment instance) {
    // The base-class field is filled before the subclass fields. Each get() call happens at
    // injection time, so a provider that creates new objects gives this fragment its own
    // instances.
    CustomBaseDiMvpFragment_MembersInjector.injectVmFactory(instance, vmFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdsVmFactory(instance, adsVmFactoryProvider.get());
    injectNativeNormalAdAdapter(instance, nativeNormalAdAdapterProvider.get());
  }

  public static void injectViewModelFactory(ChatListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAdsVmFactory(ChatListFragment instance,
      ViewModelFactory<AdsViewModel> adsVmFactory) {
    instance.adsVmFactory = adsVmFactory;
  }

  public static void injectNativeNormalAdAdapter(ChatListFragment instance,
      NativeNormalAdAdapter nativeNormalAdAdapter) {
    instance.nativeNormalAdAdapter = nativeNormalAdAdapter;
  }
}
