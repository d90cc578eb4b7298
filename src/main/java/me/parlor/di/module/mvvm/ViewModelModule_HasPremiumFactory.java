/*
 * Produces a HasPremiumViewModel by resolving a PremiumUseCase from its provider when get runs and
 * passing it to ViewModelModule's hasPremium method. Every get makes a new module call, and this
 * class keeps no built instance.
 */
package me.parlor.di.module.mvvm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.parlor.domain.usecase.PremiumUseCase;
import me.parlor.presentation.ui.widget.purchase.HasPremiumViewModel;

public final class ViewModelModule_HasPremiumFactory implements Factory<HasPremiumViewModel> {
  private final ViewModelModule module;

  private final Provider<PremiumUseCase> premiumUseCaseProvider;

  public ViewModelModule_HasPremiumFactory(ViewModelModule module,
      Provider<PremiumUseCase> premiumUseCaseProvider) {
    this.module = module;
    this.premiumUseCaseProvider = premiumUseCaseProvider;
  }

  @Override
  public HasPremiumViewModel get() {
    return hasPremium(module, premiumUseCaseProvider.get());
  }

  public static ViewModelModule_HasPremiumFactory create(ViewModelModule module,
      Provider<PremiumUseCase> premiumUseCaseProvider) {
    return new ViewModelModule_HasPremiumFactory(module, premiumUseCaseProvider);
  }

  public static HasPremiumViewModel hasPremium(ViewModelModule instance,
      PremiumUseCase premiumUseCase) {
    // Throws a NullPointerException if the module's hasPremium returns null, so callers can rely
    // on a non-null result.
    return Preconditions.checkNotNullFromProvides(instance.hasPremium(premiumUseCase));
  }
}
