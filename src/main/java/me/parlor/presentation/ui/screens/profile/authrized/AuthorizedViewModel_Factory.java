/*
 * Builds an AuthorizedViewModel from an authentication service and an onboarding analytics use
 * case, both pulled from providers. Each get call builds a new view model, and newInstance takes
 * both parts directly.
 */
package me.parlor.presentation.ui.screens.profile.authrized;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.analytics.domain.di.OnboardingAnalyticsUseCase;
import me.parlor.domain.components.auth.AuthenticationService;

public final class AuthorizedViewModel_Factory implements Factory<AuthorizedViewModel> {
  private final Provider<AuthenticationService> authenticationProvider;

  private final Provider<OnboardingAnalyticsUseCase> analyticsProvider;

  public AuthorizedViewModel_Factory(Provider<AuthenticationService> authenticationProvider,
      Provider<OnboardingAnalyticsUseCase> analyticsProvider) {
    this.authenticationProvider = authenticationProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AuthorizedViewModel get() {
    // Fetches the authentication service, then analytics, in constructor order.
    return newInstance(authenticationProvider.get(), analyticsProvider.get());
  }

  public static AuthorizedViewModel_Factory create(
      Provider<AuthenticationService> authenticationProvider,
      Provider<OnboardingAnalyticsUseCase> analyticsProvider) {
    return new AuthorizedViewModel_Factory(authenticationProvider, analyticsProvider);
  }

  public static AuthorizedViewModel newInstance(AuthenticationService authentication,
      OnboardingAnalyticsUseCase analytics) {
    return new AuthorizedViewModel(authentication, analytics);
  }
}
