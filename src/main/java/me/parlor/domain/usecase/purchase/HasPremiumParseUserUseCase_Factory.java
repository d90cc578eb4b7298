/*
 * Gives Dagger HasPremiumParseUserUseCase instances. get() takes a UserRepository from the stored
 * provider and passes it to newInstance, which calls the constructor, so each call returns a new
 * use case. create() only wraps a provider.
 */
package me.parlor.domain.usecase.purchase;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.domain.repository.UserRepository;

public final class HasPremiumParseUserUseCase_Factory implements Factory<HasPremiumParseUserUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public HasPremiumParseUserUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public HasPremiumParseUserUseCase get() {
    // A new use case is made on each call, while the repository is whatever the provider returns.
    return newInstance(userRepositoryProvider.get());
  }

  public static HasPremiumParseUserUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new HasPremiumParseUserUseCase_Factory(userRepositoryProvider);
  }

  public static HasPremiumParseUserUseCase newInstance(UserRepository userRepository) {
    return new HasPremiumParseUserUseCase(userRepository);
  }
}
