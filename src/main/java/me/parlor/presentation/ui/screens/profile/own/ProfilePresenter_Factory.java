/*
 * Dagger factory for ProfilePresenter: it keeps one provider per constructor argument and, on each
 * get, draws a value from each and builds a new presenter through newInstance.
 */
package me.parlor.presentation.ui.screens.profile.own;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.domain.components.locale.ILocaleService;
import me.parlor.domain.interactors.user.IUserInteractor;
import me.parlor.presentation.naviagtor.INavigator;
import me.parlor.repositoriy.parse.ParseConfigManager;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private final Provider<INavigator> navigatorProvider;

  private final Provider<ILocaleService> localeServiceProvider;

  private final Provider<IUserInteractor> userInteractorProvider;

  private final Provider<ParseConfigManager> parseConfigProvider;

  public ProfilePresenter_Factory(Provider<INavigator> navigatorProvider,
      Provider<ILocaleService> localeServiceProvider,
      Provider<IUserInteractor> userInteractorProvider,
      Provider<ParseConfigManager> parseConfigProvider) {
    this.navigatorProvider = navigatorProvider;
    this.localeServiceProvider = localeServiceProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.parseConfigProvider = parseConfigProvider;
  }

  @Override
  public ProfilePresenter get() {
    // No field injection follows construction, so the presenter is complete once its constructor
    // returns, unlike the two-step build in SplashPresenter_Factory.
    return newInstance(navigatorProvider.get(), localeServiceProvider.get(), userInteractorProvider.get(), parseConfigProvider.get());
  }

  /**
   * Only wraps the four providers without calling any of them; values are requested only when get
   * runs.
   */
  public static ProfilePresenter_Factory create(Provider<INavigator> navigatorProvider,
      Provider<ILocaleService> localeServiceProvider,
      Provider<IUserInteractor> userInteractorProvider,
      Provider<ParseConfigManager> parseConfigProvider) {
    return new ProfilePresenter_Factory(navigatorProvider, localeServiceProvider, userInteractorProvider, parseConfigProvider);
  }

  /**
   * Builds a presenter directly from ready values, bypassing the providers.
   */
  public static ProfilePresenter newInstance(INavigator navigator, ILocaleService localeService,
      IUserInteractor userInteractor, ParseConfigManager parseConfig) {
    return new ProfilePresenter(navigator, localeService, userInteractor, parseConfig);
  }
}
