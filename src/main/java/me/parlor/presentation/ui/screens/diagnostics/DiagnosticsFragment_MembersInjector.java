/*
 * Sets the factory field of a DiagnosticsFragment to a ViewModelProvider.Factory taken from the
 * held Provider. create only wraps the constructor, and the static injectFactory lets other
 * injectors assign the same field without an instance of this class.
 */
package me.parlor.presentation.ui.screens.diagnostics;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiagnosticsFragment_MembersInjector
    implements MembersInjector<DiagnosticsFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public DiagnosticsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<DiagnosticsFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new DiagnosticsFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(DiagnosticsFragment instance) {
    // get() runs on every injection, so whether fragments share one factory depends on the
    // provider's scope.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(
      DiagnosticsFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
