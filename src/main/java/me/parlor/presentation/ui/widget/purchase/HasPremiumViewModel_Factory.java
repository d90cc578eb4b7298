/*
 * Dagger factory for HasPremiumViewModel. get takes a PremiumUseCase from its provider and builds
 * a new view model on every call. create and newInstance let generated components build either the
 * factory or the model directly.
 */
package me.parlor.presentation.ui.widget.purchase;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.domain.usecase.PremiumUseCase;

public final class HasPremiumViewModel_Factory implements Factory<HasPremiumViewModel> {
  private final Provider<PremiumUseCase> premiumUseCaseProvider;

  public HasPremiumViewModel_Factory(Provider<PremiumUseCase> premiumUseCaseProvider) {
    this.premiumUseCaseProvider = premiumUseCaseProvider;
  }

  @Override
  public HasPremiumViewModel get() {
    return newInstance(premiumUseCaseProvider.get());
  }

  public static HasPremiumViewModel_Factory create(
      Provider<PremiumUseCase> premiumUseCaseProvider) {
    return new HasPremiumViewModel_Factory(premiumUseCaseProvider);
  }

  public static HasPremiumViewModel newInstance(PremiumUseCase premiumUseCase) {
    return new HasPremiumViewModel(premiumUseCase);
  }
}
