/*
 * Dagger Factory for the generic ViewModelFactory, created from a single Provider<R>.
 */
package me.parlor.domain.model;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelFactory_Factory<R> implements Factory<ViewModelFactory<R>> {
  private final Provider<R> viewModelProvider;

  public ViewModelFactory_Factory(Provider<R> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelFactory<R> get() {
    // Passes the provider itself rather than a provided R, so ViewModelFactory decides when and
    // how often an R is obtained; nothing is resolved here.
    return newInstance(viewModelProvider);
  }

  public static <R> ViewModelFactory_Factory<R> create(Provider<R> viewModelProvider) {
    return new ViewModelFactory_Factory<R>(viewModelProvider);
  }

  public static <R> ViewModelFactory<R> newInstance(Provider<R> viewModelProvider) {
    return new ViewModelFactory<R>(viewModelProvider);
  }
}
