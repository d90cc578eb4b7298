/*
 * A dependency-injection factory that builds TopicsPresenter instances. Each get call takes a
 * navigator from the provider it was given and passes it to the presenter's constructor, so every
 * call returns a new presenter.
 */
package me.parlor.presentation.ui.screens.topics;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.presentation.naviagtor.INavigator;

public final class TopicsPresenter_Factory implements Factory<TopicsPresenter> {
  private final Provider<INavigator> mNavigatorProvider;

  public TopicsPresenter_Factory(Provider<INavigator> mNavigatorProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
  }

  @Override
  public TopicsPresenter get() {
    return newInstance(mNavigatorProvider.get());
  }

  public static TopicsPresenter_Factory create(Provider<INavigator> mNavigatorProvider) {
    return new TopicsPresenter_Factory(mNavigatorProvider);
  }

  public static TopicsPresenter newInstance(INavigator mNavigator) {
    return new TopicsPresenter(mNavigator);
  }
}
