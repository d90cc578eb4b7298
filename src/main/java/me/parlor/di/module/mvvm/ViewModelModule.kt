/*
 * Supplies each screen ViewModel by calling its constructor with injected dependencies. None of
 * these methods is scoped, so every request, including each Provider.get from
 * CompositeViewModelFactory, builds a new instance. Keeping one instance per screen is left to the
 * ViewModelProvider that calls the factory.
 */
package me.parlor.di.module.mvvm

import dagger.Module
import dagger.Provides
import me.parlor.analytics.data.tracker.ChatAnalyticsTracker
import me.parlor.analytics.data.tracker.PremiumAnalyticsTracker
import me.parlor.analytics.data.tracker.ProfileAnalyticsTracker
import me.parlor.analytics.domain.di.CallAnalyticsUseCase
import me.parlor.analytics.domain.di.DashboardAnalyticsUseCase
import me.parlor.analytics.domain.di.OnboardingAnalyticsUseCase
import me.parlor.di.module.notification.model.ChatNotification
import me.parlor.domain.components.auth.AuthenticationService
import me.parlor.domain.components.locale.ILocaleService
import me.parlor.domain.components.purchase.store.IPurchaseManager
import me.parlor.domain.repository.UserRepository
import me.parlor.domain.usecase.ChatsUseCase
import me.parlor.domain.usecase.PremiumUseCase
import me.parlor.presentation.ui.screens.call.direct.DirectCallViewModel
import me.parlor.presentation.ui.screens.call.topick.TopicCallViewModel
import me.parlor.presentation.ui.screens.chat.list.ChatsListViewModel
import me.parlor.presentation.ui.screens.chat.message.ChatViewModel
import me.parlor.presentation.ui.screens.diagnostics.DiagnosticsViewModel
import me.parlor.presentation.ui.screens.favorite.FriendsViewModel
import me.parlor.presentation.ui.screens.premium.PremiumViewModel
import me.parlor.presentation.ui.screens.profile.authrized.AuthorizedViewModel
import me.parlor.presentation.ui.screens.profile.own.OwnProfileViewModel
import me.parlor.presentation.ui.screens.purchases.store.PurchasesViewModel
import me.parlor.presentation.ui.screens.user.ViewProfileViewModel
import me.parlor.presentation.ui.widget.purchase.HasPremiumViewModel
import me.parlor.repositoriy.imgur.ImageUploadService
import me.parlor.repositoriy.purchase.PurchaseService
import me.parlor.util.logs.AdEventsLog
import me.parlor.util.logs.CallEventsLog
import me.parlor.util.logs.IceServersLog

@Module
class ViewModelModule {

    //auth
    @Provides
    fun auth(
        service: AuthenticationService,
        analytics: OnboardingAnalyticsUseCase
    ): AuthorizedViewModel = AuthorizedViewModel(service, analytics)

    //onboarding
    @Provides
    fun ownProfile(
        localeService: ILocaleService,
        userRep: UserRepository,
        analytics: OnboardingAnalyticsUseCase
    ): OwnProfileViewModel =
        OwnProfileViewModel(localeService, userRep, analytics)

    // dashboard
    @Provides
    fun purchase(
        purchaseService: PurchaseService,
        analytics: PremiumAnalyticsTracker
    ): PremiumViewModel = PremiumViewModel(purchaseService, analytics)

    @Provides
    fun hasPremium(
        premiumUseCase: PremiumUseCase
    ): HasPremiumViewModel = HasPremiumViewModel(premiumUseCase)

    /**
     * FriendsViewModel and ViewProfileViewModel both take DashboardAnalyticsUseCase. Whether they
     * share one object depends on how that use case is scoped where it is provided.
     */
    @Provides
    fun friends(
        analytics: DashboardAnalyticsUseCase
    ): FriendsViewModel = FriendsViewModel(analytics)

    @Provides
    fun viewProfile(analytics: DashboardAnalyticsUseCase): ViewProfileViewModel =
        ViewProfileViewModel(analytics)

    /**
     * The return type is inferred from the constructor call as PurchasesViewModel, which is the
     * type the purchases binding in ViewModelBindingModule expects. Changing the expression
     * changes the provided type.
     */
    @Provides
    fun purchases(purchaseManager: IPurchaseManager) = PurchasesViewModel(purchaseManager)

    @Provides
    fun diagnostics(
        log: CallEventsLog,
        adsLog: AdEventsLog,
        iceServersLog: IceServersLog
    ): DiagnosticsViewModel = DiagnosticsViewModel(log, adsLog, iceServersLog)

    //chat
    @Provides
    fun chatsList(
        chatUseCase: ChatsUseCase,
        analytics: DashboardAnalyticsUseCase
    ): ChatsListViewModel =
        ChatsListViewModel(chatUseCase, analytics)

    /**
     * Needs ImageUploadService from ImgurModule and a ChatNotification binding. If either is
     * missing from the graph, Dagger fails at compile time rather than at runtime.
     */
    @Provides
    fun chat(
        chatUseCase: ChatsUseCase,
        profileAnalytics: ProfileAnalyticsTracker,
        chatAnalytics: ChatAnalyticsTracker,
        notification: ChatNotification,
        imageUploadService: ImageUploadService
    ): ChatViewModel =
        ChatViewModel(
            chatUseCase,
            profileAnalytics,
            chatAnalytics,
            notification,
            imageUploadService
        )

    //call
    @Provides
    fun topicCall(
        analytics: CallAnalyticsUseCase,
        chatUseCase: ChatsUseCase
    ): TopicCallViewModel =
        TopicCallViewModel(analytics, chatUseCase)

    /**
     * Dagger matches these parameters by type, not by name, so the two analytics arguments cannot
     * be swapped as long as their types differ.
     */
    @Provides
    fun directCall(
        analytics: DashboardAnalyticsUseCase,
        callAnalyticsUseCase: CallAnalyticsUseCase
    ): DirectCallViewModel =
        DirectCallViewModel(analytics, callAnalyticsUseCase)

}
