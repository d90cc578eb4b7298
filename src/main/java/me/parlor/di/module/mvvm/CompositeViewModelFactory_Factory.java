/*
 * Builds a CompositeViewModelFactory from a map that pairs each ViewModel class with a Provider
 * for it. The map is pulled from creatorsProvider anew on each get call, so every call yields a
 * new factory object.
 */
package me.parlor.di.module.mvvm;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class CompositeViewModelFactory_Factory implements Factory<CompositeViewModelFactory> {
  /**
   * Supplies the class-to-provider map. It is held unresolved, so the map is looked up only when
   * get runs.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public CompositeViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public CompositeViewModelFactory get() {
    return newInstance(creatorsProvider.get());
  }

  public static CompositeViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new CompositeViewModelFactory_Factory(creatorsProvider);
  }

  public static CompositeViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return new CompositeViewModelFactory(creators);
  }
}
