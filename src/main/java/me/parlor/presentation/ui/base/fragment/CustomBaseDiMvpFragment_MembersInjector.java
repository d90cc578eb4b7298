/*
 * Injects the view-model factory into the generic MVP fragment, repeating the fragment's type
 * bounds: a component tied to view V and presenter P, where P presents V. Only the factory field
 * is set here. The constructor stores the provider, injectMembers pulls one factory from it per
 * call, and the static injectVmFactory performs the assignment.
 */
package me.parlor.presentation.ui.base.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.jenshen.compat.base.component.presenter.PresenterComponent;
import com.jenshen.compat.base.view.BaseMvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomBaseDiMvpFragment_MembersInjector<Component extends PresenterComponent<V, P>, V extends BaseMvpView, P extends MvpPresenter<V>>
    implements MembersInjector<CustomBaseDiMvpFragment<Component, V, P>> {
  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public CustomBaseDiMvpFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
  }

  /**
   * The type arguments are inferred at the call site, so callers can build the injector without
   * spelling them out.
   */
  public static <Component extends PresenterComponent<V, P>, V extends BaseMvpView, P extends MvpPresenter<V>> MembersInjector<CustomBaseDiMvpFragment<Component, V, P>> create(
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new CustomBaseDiMvpFragment_MembersInjector<Component, V, P>(vmFactoryProvider);
  }

  @Override
  public void injectMembers(CustomBaseDiMvpFragment<Component, V, P> instance) {
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static <Component extends PresenterComponent<V, P>, V extends BaseMvpView, P extends MvpPresenter<V>> void injectVmFactory(
      CustomBaseDiMvpFragment<Component, V, P> instance, ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
