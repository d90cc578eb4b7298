/*
 * Fills the view-model factory field of a PremiumActivity. injectMembers takes a value from the
 * stored provider and passes it to the static injectViewModelFactory, which only assigns the
 * field.
 */
package me.parlor.presentation.ui.screens.premium;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PremiumActivity_MembersInjector implements MembersInjector<PremiumActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PremiumActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PremiumActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PremiumActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PremiumActivity instance) {
    // The provider is queried on every injection, so whether activities share one factory depends
    // on how that provider was bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static so a caller that already holds a factory can set the field without going through a
   * provider.
   */
  public static void injectViewModelFactory(PremiumActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
