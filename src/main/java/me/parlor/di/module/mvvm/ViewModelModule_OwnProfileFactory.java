/*
 * Produces an OwnProfileViewModel from a locale service, the user repository and onboarding
 * analytics. Each is taken from its provider when get runs and passed to ViewModelModule's
 * ownProfile method. create builds the factory from the module and three providers, and the static
 * ownProfile helper does the same construction for callers holding ready objects. Every get asks
 * the module again, so this class holds no view model between calls.
 */
package me.parlor.di.module.mvvm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.parlor.analytics.domain.di.OnboardingAnalyticsUseCase;
import me.parlor.domain.components.locale.ILocaleService;
import me.parlor.domain.repository.UserRepository;
import me.parlor.presentation.ui.screens.profile.own.OwnProfileViewModel;

public final class ViewModelModule_OwnProfileFactory implements Factory<OwnProfileViewModel> {
  private final ViewModelModule module;

  private final Provider<ILocaleService> localeServiceProvider;

  private final Provider<UserRepository> userRepProvider;

  private final Provider<OnboardingAnalyticsUseCase> analyticsProvider;

  public ViewModelModule_OwnProfileFactory(
      ViewModelModule module,
      Provider<ILocaleService> localeServiceProvider,
      Provider<UserRepository> userRepProvider,
      Provider<OnboardingAnalyticsUseCase> analyticsProvider) {
    this.module = module;
    this.localeServiceProvider = localeServiceProvider;
    this.userRepProvider = userRepProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public OwnProfileViewModel get() {
    // Resolves the locale service, then the user repository, then analytics, matching the
    // parameter order of ownProfile.
    return ownProfile(module, localeServiceProvider.get(), userRepProvider.get(), analyticsProvider.get());
  }

  public static ViewModelModule_OwnProfileFactory create(
      ViewModelModule module,
      Provider<ILocaleService> localeServiceProvider,
      Provider<UserRepository> userRepProvider,
      Provider<OnboardingAnalyticsUseCase> analyticsProvider) {
    return new ViewModelModule_OwnProfileFactory(module, localeServiceProvider, userRepProvider, analyticsProvider);
  }

  public static OwnProfileViewModel ownProfile(ViewModelModule instance,
      ILocaleService localeService, UserRepository userRep, OnboardingAnalyticsUseCase analytics) {
    // A null from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.ownProfile(localeService, userRep, analytics));
  }
}
