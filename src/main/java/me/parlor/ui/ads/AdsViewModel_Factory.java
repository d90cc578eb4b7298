/*
 * Builds AdsViewModel instances through Dagger's Factory interface from five providers, one for
 * each constructor argument. The static create method wraps the providers in a factory, and each
 * get call then pulls one value from every provider and passes them to newInstance, which calls
 * the constructor directly. The factory keeps only the providers, so it never caches a view model
 * itself, and two get calls give two separate AdsViewModel objects.
 */
package me.parlor.ui.ads;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.domain.usecase.ads.GetAdSlotByKeyUseCase;
import me.parlor.domain.usecase.ads.LoadAdSlotsUseCase;
import me.parlor.domain.usecase.purchase.HasPremiumParseUserUseCase;
import me.parlor.domain.usecase.purchase.HasPremiumUseCase;

public final class AdsViewModel_Factory implements Factory<AdsViewModel> {
  /**
   * The providers are stored unresolved, so nothing is fetched at construction and a failing
   * dependency shows up only when get runs.
   */
  private final Provider<MobileAdsConsentManager> mobileAdsConsentManagerProvider;

  private final Provider<HasPremiumUseCase> hasPremiumUseCaseProvider;

  private final Provider<HasPremiumParseUserUseCase> hasPremiumParseUserUseCaseProvider;

  private final Provider<LoadAdSlotsUseCase> loadAdSlotsUseCaseProvider;

  private final Provider<GetAdSlotByKeyUseCase> getAdSlotByKeyUseCaseProvider;

  public AdsViewModel_Factory(Provider<MobileAdsConsentManager> mobileAdsConsentManagerProvider,
      Provider<HasPremiumUseCase> hasPremiumUseCaseProvider,
      Provider<HasPremiumParseUserUseCase> hasPremiumParseUserUseCaseProvider,
      Provider<LoadAdSlotsUseCase> loadAdSlotsUseCaseProvider,
      Provider<GetAdSlotByKeyUseCase> getAdSlotByKeyUseCaseProvider) {
    this.mobileAdsConsentManagerProvider = mobileAdsConsentManagerProvider;
    this.hasPremiumUseCaseProvider = hasPremiumUseCaseProvider;
    this.hasPremiumParseUserUseCaseProvider = hasPremiumParseUserUseCaseProvider;
    this.loadAdSlotsUseCaseProvider = loadAdSlotsUseCaseProvider;
    this.getAdSlotByKeyUseCaseProvider = getAdSlotByKeyUseCaseProvider;
  }

  @Override
  public AdsViewModel get() {
    // Java evaluates the arguments left to right, so the providers are read in constructor order;
    // if one throws, the later ones are never read and no view model is built.
    return newInstance(mobileAdsConsentManagerProvider.get(), hasPremiumUseCaseProvider.get(), hasPremiumParseUserUseCaseProvider.get(), loadAdSlotsUseCaseProvider.get(), getAdSlotByKeyUseCaseProvider.get());
  }

  /**
   * Returns a new factory on each call with the same arguments as the constructor, so callers need
   * not use the constructor directly.
   */
  public static AdsViewModel_Factory create(
      Provider<MobileAdsConsentManager> mobileAdsConsentManagerProvider,
      Provider<HasPremiumUseCase> hasPremiumUseCaseProvider,
      Provider<HasPremiumParseUserUseCase> hasPremiumParseUserUseCaseProvider,
      Provider<LoadAdSlotsUseCase> loadAdSlotsUseCaseProvider,
      Provider<GetAdSlotByKeyUseCase> getAdSlotByKeyUseCaseProvider) {
    return new AdsViewModel_Factory(mobileAdsConsentManagerProvider, hasPremiumUseCaseProvider, hasPremiumParseUserUseCaseProvider, loadAdSlotsUseCaseProvider, getAdSlotByKeyUseCaseProvider);
  }

  /**
   * Skips the providers for callers that already hold all five dependencies; the arguments go to
   * the AdsViewModel constructor in the same order.
   */
  public static AdsViewModel newInstance(MobileAdsConsentManager mobileAdsConsentManager,
      HasPremiumUseCase hasPremiumUseCase, HasPremiumParseUserUseCase hasPremiumParseUserUseCase,
      LoadAdSlotsUseCase loadAdSlotsUseCase, GetAdSlotByKeyUseCase getAdSlotByKeyUseCase) {
    return new AdsViewModel(mobileAdsConsentManager, hasPremiumUseCase, hasPremiumParseUserUseCase, loadAdSlotsUseCase, getAdSlotByKeyUseCase);
  }
}
