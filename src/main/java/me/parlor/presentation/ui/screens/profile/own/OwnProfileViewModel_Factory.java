/*
 * Dagger factory that builds an OwnProfileViewModel from three providers. get pulls one value from
 * each provider and passes them to newInstance, which calls the view model's constructor. The
 * static create method is how a component obtains the factory, and newInstance lets callers
 * construct the view model directly when they already hold the dependencies.
 */
package me.parlor.presentation.ui.screens.profile.own;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.analytics.domain.di.OnboardingAnalyticsUseCase;
import me.parlor.domain.components.locale.ILocaleService;
import me.parlor.domain.repository.UserRepository;

public final class OwnProfileViewModel_Factory implements Factory<OwnProfileViewModel> {
  private final Provider<ILocaleService> localeServiceProvider;

  private final Provider<UserRepository> userRepProvider;

  private final Provider<OnboardingAnalyticsUseCase> onBoardingAnalyticsProvider;

  public OwnProfileViewModel_Factory(Provider<ILocaleService> localeServiceProvider,
      Provider<UserRepository> userRepProvider,
      Provider<OnboardingAnalyticsUseCase> onBoardingAnalyticsProvider) {
    this.localeServiceProvider = localeServiceProvider;
    this.userRepProvider = userRepProvider;
    this.onBoardingAnalyticsProvider = onBoardingAnalyticsProvider;
  }

  @Override
  public OwnProfileViewModel get() {
    // Each call asks every provider again and returns a fresh view model; whether the dependencies
    // are shared depends on the providers passed to create.
    return newInstance(localeServiceProvider.get(), userRepProvider.get(), onBoardingAnalyticsProvider.get());
  }

  public static OwnProfileViewModel_Factory create(Provider<ILocaleService> localeServiceProvider,
      Provider<UserRepository> userRepProvider,
      Provider<OnboardingAnalyticsUseCase> onBoardingAnalyticsProvider) {
    return new OwnProfileViewModel_Factory(localeServiceProvider, userRepProvider, onBoardingAnalyticsProvider);
  }

  public static OwnProfileViewModel newInstance(ILocaleService localeService,
      UserRepository userRep, OnboardingAnalyticsUseCase onBoardingAnalytics) {
    return new OwnProfileViewModel(localeService, userRep, onBoardingAnalytics);
  }
}
