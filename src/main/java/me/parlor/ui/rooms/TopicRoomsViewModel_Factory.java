/*
 * Dagger factory that builds TopicRoomsViewModel from five providers: ad consent management, two
 * premium-status checks, topic room loading and ad slot lookup by key. The providers are stored at
 * construction and are only resolved when get is called, so every get asks each provider again and
 * creates a new view model. The static newInstance builds one directly from already-resolved
 * dependencies. Whether each dependency is shared or fresh depends on the provider passed in, not
 * on this class.
 */
package me.parlor.ui.rooms;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.domain.usecase.ads.GetAdSlotByKeyUseCase;
import me.parlor.domain.usecase.purchase.HasPremiumParseUserUseCase;
import me.parlor.domain.usecase.purchase.HasPremiumUseCase;
import me.parlor.domain.usecase.rooms.LoadTopicRoomsUseCase;
import me.parlor.ui.ads.MobileAdsConsentManager;

public final class TopicRoomsViewModel_Factory implements Factory<TopicRoomsViewModel> {
    /**
     * Each provider is kept unresolved so that building the factory does not create any use case
     * or manager before a view model is requested.
     */
    private final Provider<MobileAdsConsentManager> mobileAdsConsentManagerProvider;
    private final Provider<HasPremiumUseCase> hasPremiumUseCaseProvider;
    private final Provider<HasPremiumParseUserUseCase> hasPremiumParseUserUseCaseProvider;
    private final Provider<LoadTopicRoomsUseCase> loadTopicRoomsUseCaseProvider;
    private final Provider<GetAdSlotByKeyUseCase> getAdSlotByKeyUseCaseProvider;

    public TopicRoomsViewModel_Factory(Provider<MobileAdsConsentManager> mobileAdsConsentManagerProvider, Provider<HasPremiumUseCase> hasPremiumUseCaseProvider, Provider<HasPremiumParseUserUseCase> hasPremiumParseUserUseCaseProvider, Provider<LoadTopicRoomsUseCase> loadTopicRoomsUseCaseProvider, Provider<GetAdSlotByKeyUseCase> getAdSlotByKeyUseCaseProvider) {
        this.mobileAdsConsentManagerProvider = mobileAdsConsentManagerProvider;
        this.hasPremiumUseCaseProvider = hasPremiumUseCaseProvider;
        this.hasPremiumParseUserUseCaseProvider = hasPremiumParseUserUseCaseProvider;
        this.loadTopicRoomsUseCaseProvider = loadTopicRoomsUseCaseProvider;
        this.getAdSlotByKeyUseCaseProvider = getAdSlotByKeyUseCaseProvider;
    }

    @Override
    public TopicRoomsViewModel get() {
        // Resolves the providers in constructor-argument order. The order matches the view model
        // constructor's parameters, so a new dependency must be added at the same position in the
        // fields, both constructors and this call.
        return newInstance(mobileAdsConsentManagerProvider.get(), hasPremiumUseCaseProvider.get(), hasPremiumParseUserUseCaseProvider.get(), loadTopicRoomsUseCaseProvider.get(), getAdSlotByKeyUseCaseProvider.get());
    }

    /**
     * Static entry point that wraps the given providers without resolving them.
     */
    public static TopicRoomsViewModel_Factory create(Provider<MobileAdsConsentManager> mobileAdsConsentManagerProvider, Provider<HasPremiumUseCase> hasPremiumUseCaseProvider, Provider<HasPremiumParseUserUseCase> hasPremiumParseUserUseCaseProvider, Provider<LoadTopicRoomsUseCase> loadTopicRoomsUseCaseProvider, Provider<GetAdSlotByKeyUseCase> getAdSlotByKeyUseCaseProvider) {
        return new TopicRoomsViewModel_Factory(mobileAdsConsentManagerProvider, hasPremiumUseCaseProvider, hasPremiumParseUserUseCaseProvider, loadTopicRoomsUseCaseProvider, getAdSlotByKeyUseCaseProvider);
    }

    /**
     * Direct construction path, for callers that already hold the dependency instances.
     */
    public static TopicRoomsViewModel newInstance(MobileAdsConsentManager mobileAdsConsentManager, HasPremiumUseCase hasPremiumUseCase, HasPremiumParseUserUseCase hasPremiumParseUserUseCase, LoadTopicRoomsUseCase loadTopicRoomsUseCase, GetAdSlotByKeyUseCase getAdSlotByKeyUseCase) {
        return new TopicRoomsViewModel(mobileAdsConsentManager, hasPremiumUseCase, hasPremiumParseUserUseCase, loadTopicRoomsUseCase, getAdSlotByKeyUseCase);
    }
}
