/*
 * Creates menu Presenter instances from providers of a user interactor, an API manager and
 * preference storage. create only stores the three providers. Each get() call takes one value from
 * each provider and calls newInstance, which runs the presenter's constructor, so every call
 * yields a separate Presenter.
 */
package me.parlor.presentation.ui.screens.menu;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.domain.interactors.user.IUserInteractor;
import me.parlor.repositoriy.api.IApiManager;
import me.parlor.repositoriy.settings.PreferenceStorage;

public final class Presenter_Factory implements Factory<Presenter> {
  private final Provider<IUserInteractor> parlorUserManagerProvider;

  private final Provider<IApiManager> apiManagerProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  public Presenter_Factory(Provider<IUserInteractor> parlorUserManagerProvider,
      Provider<IApiManager> apiManagerProvider,
      Provider<PreferenceStorage> preferenceStorageProvider) {
    this.parlorUserManagerProvider = parlorUserManagerProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public Presenter get() {
    // The provider order must match the constructor's parameter order; because all three parameter
    // types differ, a mix-up fails to compile.
    return newInstance(parlorUserManagerProvider.get(), apiManagerProvider.get(), preferenceStorageProvider.get());
  }

  public static Presenter_Factory create(Provider<IUserInteractor> parlorUserManagerProvider,
      Provider<IApiManager> apiManagerProvider,
      Provider<PreferenceStorage> preferenceStorageProvider) {
    return new Presenter_Factory(parlorUserManagerProvider, apiManagerProvider, preferenceStorageProvider);
  }

  public static Presenter newInstance(IUserInteractor parlorUserManager, IApiManager apiManager,
      PreferenceStorage preferenceStorage) {
    return new Presenter(parlorUserManager, apiManager, preferenceStorage);
  }
}
