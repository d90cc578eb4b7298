/*
 * Gives Dagger GetAdSlotByKeyUseCase instances. get() takes a SharedPreferences from the stored
 * provider and passes it to newInstance, so each call builds a new use case. create() wraps a
 * provider, and newInstance builds the use case without one.
 */
package me.parlor.domain.usecase.ads;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAdSlotByKeyUseCase_Factory implements Factory<GetAdSlotByKeyUseCase> {
  private final Provider<SharedPreferences> preferencesProvider;

  public GetAdSlotByKeyUseCase_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public GetAdSlotByKeyUseCase get() {
    // The provider is asked again on every call and nothing is cached here.
    return newInstance(preferencesProvider.get());
  }

  public static GetAdSlotByKeyUseCase_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new GetAdSlotByKeyUseCase_Factory(preferencesProvider);
  }

  public static GetAdSlotByKeyUseCase newInstance(SharedPreferences preferences) {
    return new GetAdSlotByKeyUseCase(preferences);
  }
}
