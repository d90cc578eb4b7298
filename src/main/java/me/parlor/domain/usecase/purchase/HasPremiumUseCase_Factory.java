/*
 * Gives Dagger HasPremiumUseCase instances built around a StateFlow<Boolean> of premium state.
 * get() takes the flow from the stored provider and passes it to newInstance, so each call makes a
 * new use case. Whether those use cases share one flow depends on the provider.
 */
package me.parlor.domain.usecase.purchase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.flow.StateFlow;

public final class HasPremiumUseCase_Factory implements Factory<HasPremiumUseCase> {
  private final Provider<StateFlow<Boolean>> hasPremiumStateFlowProvider;

  public HasPremiumUseCase_Factory(Provider<StateFlow<Boolean>> hasPremiumStateFlowProvider) {
    this.hasPremiumStateFlowProvider = hasPremiumStateFlowProvider;
  }

  @Override
  public HasPremiumUseCase get() {
    // The flow is fetched again on each call and is not cached here.
    return newInstance(hasPremiumStateFlowProvider.get());
  }

  public static HasPremiumUseCase_Factory create(
      Provider<StateFlow<Boolean>> hasPremiumStateFlowProvider) {
    return new HasPremiumUseCase_Factory(hasPremiumStateFlowProvider);
  }

  public static HasPremiumUseCase newInstance(StateFlow<Boolean> hasPremiumStateFlow) {
    return new HasPremiumUseCase(hasPremiumStateFlow);
  }
}
