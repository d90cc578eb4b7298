/*
 * Gives Dagger LoadAdSlotsUseCase instances built from an AdsRepository and a SharedPreferences.
 * get() asks both providers, in that order, and passes the results to newInstance, so each call
 * makes a new use case. create() pairs the two providers, and newInstance takes ready values
 * instead.
 */
package me.parlor.domain.usecase.ads;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.domain.repository.AdsRepository;

public final class LoadAdSlotsUseCase_Factory implements Factory<LoadAdSlotsUseCase> {
  private final Provider<AdsRepository> adsRepositoryProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public LoadAdSlotsUseCase_Factory(Provider<AdsRepository> adsRepositoryProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.adsRepositoryProvider = adsRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LoadAdSlotsUseCase get() {
    // The arguments follow the constructor order, repository first and then preferences, so the
    // two providers must not be swapped.
    return newInstance(adsRepositoryProvider.get(), preferencesProvider.get());
  }

  public static LoadAdSlotsUseCase_Factory create(Provider<AdsRepository> adsRepositoryProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new LoadAdSlotsUseCase_Factory(adsRepositoryProvider, preferencesProvider);
  }

  public static LoadAdSlotsUseCase newInstance(AdsRepository adsRepository,
      SharedPreferences preferences) {
    return new LoadAdSlotsUseCase(adsRepository, preferences);
  }
}
