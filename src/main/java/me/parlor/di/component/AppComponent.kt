/*
 * Declares the application-wide Dagger graph, from which Dagger generates DaggerAppComponent. The
 * listed modules supply the bindings, and the nested Builder seeds the graph with a Context and an
 * INavigator before build(). Code that Dagger does not inject pulls shared objects through the
 * provision methods, each of which returns whatever the graph binds for its type and qualifier.
 * inject from AndroidInjector fills ParlorApp's @Inject members. Every binding scoped @Singleton
 * in the modules is created at most once per built component.
 */
package me.parlor.di.component

import android.content.Context
import android.content.SharedPreferences

import androidx.lifecycle.ViewModelProvider

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DatabaseReference

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector

import javax.inject.Named
import javax.inject.Singleton

import kotlinx.coroutines.flow.StateFlow

import me.parlor.analytics.domain.service.AnalyticsService
import me.parlor.app.ParlorApp
import me.parlor.app.SeparateBehaviorModule
import me.parlor.di.module.ApiModule
import me.parlor.di.module.AppModule
import me.parlor.di.module.RepositoriesModule
import me.parlor.di.module.ServiceModule
import me.parlor.di.module.ads.MobileAdsConsentModule
import me.parlor.di.module.analytics.AnalyticsModule
import me.parlor.di.module.application.AppInterfaceModule
import me.parlor.di.module.application.IApplicationListener
import me.parlor.di.module.chat.ChatModule
import me.parlor.di.module.crashlytics.CrashlyticsModule
import me.parlor.di.module.deeplink.DeeplinkModule
import me.parlor.di.module.firebase.FireBaseDatabaseModule
import me.parlor.di.module.firebase.FirebaseModule
import me.parlor.di.module.flutter.ParseThreadsEngineModule
import me.parlor.di.module.imgur.ImgurModule
import me.parlor.di.module.interactor.CacheInteractorModule
import me.parlor.di.module.interactor.ParseConfigModule
import me.parlor.di.module.interactor.RelationInteractorModule
import me.parlor.di.module.interactor.ThreadsInteractorModule
import me.parlor.di.module.interactor.UserInfoInteractorModule
import me.parlor.di.module.manager.LocalStorageModule
import me.parlor.di.module.manager.SingletonPurchaseModule
import me.parlor.di.module.mvvm.ViewModelBindingModule
import me.parlor.di.module.network.OkHttpModule
import me.parlor.di.module.network.RetrofitModule
import me.parlor.di.module.notification.NotificationModule
import me.parlor.di.module.receiver.NetworkStateReceiverModule
import me.parlor.domain.components.analytics.IAnalyticsTracker
import me.parlor.domain.components.chat.IChatManager
import me.parlor.domain.components.deeplink.DeeplinkManager
import me.parlor.domain.components.history.ICallHistoryService
import me.parlor.domain.components.locale.ILocaleService
import me.parlor.domain.components.profanity.IProfanityFilter
import me.parlor.domain.components.user.current.ICurrentUserManager
import me.parlor.domain.components.user.scope.UserScope
import me.parlor.domain.interactors.cache.ICacheInteractor
import me.parlor.domain.interactors.relation.IRelationInteractor
import me.parlor.domain.interactors.reports.IReportIterator
import me.parlor.domain.interactors.settings.local.ISettingsService
import me.parlor.domain.interactors.user.IUserInteractor
import me.parlor.domain.repository.AdsRepository
import me.parlor.domain.repository.TopicRoomsRepository
import me.parlor.domain.repository.UserRepository
import me.parlor.infrastructure.notifications.NotificationService
import me.parlor.presentation.naviagtor.INavigator
import me.parlor.presentation.receiver.INetworkStateReceiver
import me.parlor.repositoriy.api.IApiManager
import me.parlor.repositoriy.api.call.DeleteAccountApi
import me.parlor.repositoriy.api.call.ParlorApi
import me.parlor.repositoriy.api.call.PunsApi
import me.parlor.repositoriy.api.call.UserProfileApi
import me.parlor.repositoriy.cache.ICacheManager
import me.parlor.repositoriy.firebase.IFirebaseDatabaseManager
import me.parlor.repositoriy.imgur.ImageUploadService
import me.parlor.repositoriy.local.CallStorage
import me.parlor.repositoriy.parse.CurrentParseDBUserManager
import me.parlor.repositoriy.parse.IParsePersonalContactController
import me.parlor.repositoriy.parse.IUsersManager
import me.parlor.repositoriy.parse.IUsersRelationController
import me.parlor.repositoriy.parse.ParseConfig
import me.parlor.repositoriy.phone_contact.ContactRepository
import me.parlor.repositoriy.purchase.PurchaseService
import me.parlor.repositoriy.settings.SettingsStorage
import me.parlor.util.logs.AdEventsLog
import me.parlor.util.logs.CallEventsLog
import me.parlor.util.logs.IceServersLog

@Singleton
@Component(
    modules = [
        AppModule::class,
        AppInterfaceModule::class,
        CrashlyticsModule::class,
        NotificationModule::class,
        MobileAdsConsentModule::class,
        ServiceModule::class,
        SeparateBehaviorModule::class,
        NetworkStateReceiverModule::class,
        ApiModule::class,
        FirebaseModule::class,
        LocalStorageModule::class,
        ThreadsInteractorModule::class,
        RelationInteractorModule::class,
        CacheInteractorModule::class,
        FireBaseDatabaseModule::class,
        ParseConfigModule::class,
        UserInfoInteractorModule::class,
        SingletonPurchaseModule::class,
        ViewModelBindingModule::class,
        ParseThreadsEngineModule::class,
        ChatModule::class,
        DeeplinkModule::class,
        RepositoriesModule::class,
        OkHttpModule::class,
        RetrofitModule::class,
        AnalyticsModule::class,
        ImgurModule::class
    ]
)
interface AppComponent : AndroidInjector<ParlorApp> {

    fun viewModelProviderFactory(): ViewModelProvider.Factory

    /**
     * Each argument-free provision method is implemented by Dagger as a lookup of the binding for
     * its exact return type. A type with no binding in the listed modules or the Builder, or with
     * two bindings, stops compilation.
     */
    fun imageUploadApi(): ImageUploadService
    fun provideNetworkReceiver(): INetworkStateReceiver
    fun provideNavigator(): INavigator
    fun provideUserInfoInteractor(): IUserInteractor
    fun provideParseConfig(): ParseConfig
    fun provideFireBase(): DatabaseReference

    fun provideIUserCacheManager(): ICacheManager
    fun provideICacheInteractor(): ICacheInteractor
    @Named("HasPremiumStateFlow")
    fun hasPremiumStateFlow(): StateFlow<Boolean>

    fun provideSettingsStorage(): SettingsStorage

    fun provideRalationInteractor(): IRelationInteractor
    fun provideFirebaseDataBaseManager(): IFirebaseDatabaseManager
    fun provideFirebaseAuth(): FirebaseAuth
    fun provideApiManager(): IApiManager
    fun plusApp(): AppSubComponent
    /**
     * Returns the Context given to Builder.setContext. MobileAdsConsentModule receives this same
     * instance when it builds its manager.
     */
    fun provideContext(): Context
    fun provideFirebaseAnalytics(): FirebaseAnalytics

    fun currentParseUserManager(): CurrentParseDBUserManager
    fun usersRelationService(): IUsersRelationController
    fun reportService(): IReportIterator
    fun callStorage(): CallStorage
    fun chatManager(): IChatManager
    fun settings(): ISettingsService
    fun userService(): IUsersManager
    fun contactRepository(): ContactRepository
    /**
     * UserRepository, AdsRepository and TopicRoomsRepository resolve through RepositoriesModule to
     * their storage implementations, each cached as a singleton.
     */
    fun userRepository(): UserRepository

    fun adsRepository(): AdsRepository
    fun topicRoomsRepository(): TopicRoomsRepository
    fun parsePersonalContactService(): IParsePersonalContactController
    fun currentUserManager(): ICurrentUserManager
    fun profanityFilter(): IProfanityFilter
    fun analyticsTracker(): IAnalyticsTracker
    fun analyticsService(): AnalyticsService
    fun deeplinkManager(): DeeplinkManager
    fun userProfileApi(): UserProfileApi
    fun deleteAccountApi(): DeleteAccountApi
    fun localeService(): ILocaleService
    /**
     * Resolves to PurchaseRepository through ServiceModule, so every caller shares one instance
     * per component.
     */
    fun purchaseService(): PurchaseService
    fun callHistoryService(): ICallHistoryService
    fun iceServersLog(): IceServersLog
    fun adEventsLog(): AdEventsLog
    fun callEventsLog(): CallEventsLog
    /**
     * Reads whatever Set<IApplicationListener> binding the modules declare. Because the result is
     * a Set, listeners that are equal to each other appear only once.
     */
    fun applicationListeners(): Set<IApplicationListener>


    @Named("PARLOR")
    fun parlorPreferences(): SharedPreferences
    fun scope(): UserScope
    fun notificationService(): NotificationService
    fun parlorApi(): ParlorApi
    fun punsApi(): PunsApi

    /**
     * Dagger generates the implementation of this interface, and DaggerAppComponent.builder()
     * returns it.
     */
    @Component.Builder
    interface Builder {
        /**
         * This setter is required. If it is never called, build() throws IllegalStateException,
         * and Dagger rejects a null value.
         */
        @BindsInstance
        fun setContext(context: Context): Builder

        /**
         * Also required by build(), so an INavigator exists before any object that depends on one
         * is created.
         */
        @BindsInstance
        fun setNavigator(navigator: INavigator): Builder
        fun build(): AppComponent
    }
}
