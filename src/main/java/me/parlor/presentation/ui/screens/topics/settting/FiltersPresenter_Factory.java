/*
 * Supplies FiltersPresenter instances. Each get() fetches a navigator and a settings storage from
 * the stored providers and passes them, in that order, to the presenter constructor. create builds
 * the factory from the two providers. newInstance constructs a presenter from values already in
 * hand, without touching any provider.
 */
package me.parlor.presentation.ui.screens.topics.settting;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.presentation.naviagtor.INavigator;
import me.parlor.repositoriy.settings.SettingsStorage;

public final class FiltersPresenter_Factory implements Factory<FiltersPresenter> {
  private final Provider<INavigator> mNavigatorProvider;

  private final Provider<SettingsStorage> settingsStorageProvider;

  public FiltersPresenter_Factory(Provider<INavigator> mNavigatorProvider,
      Provider<SettingsStorage> settingsStorageProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
    this.settingsStorageProvider = settingsStorageProvider;
  }

  @Override
  public FiltersPresenter get() {
    // A new presenter is built on every call; nothing is cached here.
    return newInstance(mNavigatorProvider.get(), settingsStorageProvider.get());
  }

  public static FiltersPresenter_Factory create(Provider<INavigator> mNavigatorProvider,
      Provider<SettingsStorage> settingsStorageProvider) {
    return new FiltersPresenter_Factory(mNavigatorProvider, settingsStorageProvider);
  }

  public static FiltersPresenter newInstance(INavigator mNavigator,
      SettingsStorage settingsStorage) {
    return new FiltersPresenter(mNavigator, settingsStorage);
  }
}
