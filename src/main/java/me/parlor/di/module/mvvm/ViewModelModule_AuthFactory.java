/*
 * Produces an AuthorizedViewModel through ViewModelModule's auth method. It feeds that method an
 * AuthenticationService and an OnboardingAnalyticsUseCase, drawn from their providers at the
 * moment get is called. The static auth method lets callers that already hold both dependencies
 * skip the providers, and create is the usual way to build the factory.
 */
package me.parlor.di.module.mvvm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.parlor.analytics.domain.di.OnboardingAnalyticsUseCase;
import me.parlor.domain.components.auth.AuthenticationService;
import me.parlor.presentation.ui.screens.profile.authrized.AuthorizedViewModel;

public final class ViewModelModule_AuthFactory implements Factory<AuthorizedViewModel> {
  private final ViewModelModule module;

  private final Provider<AuthenticationService> serviceProvider;

  private final Provider<OnboardingAnalyticsUseCase> analyticsProvider;

  public ViewModelModule_AuthFactory(
      ViewModelModule module,
      Provider<AuthenticationService> serviceProvider,
      Provider<OnboardingAnalyticsUseCase> analyticsProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AuthorizedViewModel get() {
    return auth(module, serviceProvider.get(), analyticsProvider.get());
  }

  public static ViewModelModule_AuthFactory create(
      ViewModelModule module,
      Provider<AuthenticationService> serviceProvider,
      Provider<OnboardingAnalyticsUseCase> analyticsProvider) {
    return new ViewModelModule_AuthFactory(module, serviceProvider, analyticsProvider);
  }

  public static AuthorizedViewModel auth(
      ViewModelModule instance,
      AuthenticationService service,
      OnboardingAnalyticsUseCase analytics) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // missing view model fails here rather than later in the screen.
    return Preconditions.checkNotNullFromProvides(instance.auth(service, analytics));
  }
}
