/*
 * Injects PurchasesActivity with a ViewModelProvider.Factory by writing its factory field.
 */
package me.parlor.presentation.ui.screens.purchases.store;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchasesActivity_MembersInjector implements MembersInjector<PurchasesActivity> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public PurchasesActivity_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<PurchasesActivity> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new PurchasesActivity_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(PurchasesActivity instance) {
    // A factory is taken from the provider on every injection, then assigned.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(PurchasesActivity instance, ViewModelProvider.Factory factory) {
    // Direct field write: the activity's factory field must be visible to this package.
    instance.factory = factory;
  }
}
