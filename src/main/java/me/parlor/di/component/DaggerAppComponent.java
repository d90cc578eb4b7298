/*
 * Builds and holds the application's object graph. A builder takes the app Context and an
 * INavigator and creates the root component. Its constructor assigns one provider per dependency,
 * in an order where every provider exists before a later factory takes it as input. Providers
 * wrapped in DoubleCheck hand out one shared instance for the root's lifetime; the others build a
 * new object on every get. plusApp yields a subcomponent that adds ad, topic-room and
 * dashboard-analytics view-model providers and fills fields of fragments, activities and services.
 * From that subcomponent come four small components for presenters and fragments; all of them read
 * the root's provider fields directly, which is how they share its single instances.
 */
package me.parlor.di.component;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.collect.ImmutableSet;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SetFactory;

import java.util.Set;

import kotlinx.coroutines.flow.StateFlow;

import me.parlor.analytics.data.tracker.CallAnalyticsTracker;
import me.parlor.analytics.data.tracker.CallTracker;
import me.parlor.analytics.data.tracker.CallTracker_Factory;
import me.parlor.analytics.data.tracker.ChatAnalyticsTracker;
import me.parlor.analytics.data.tracker.ChatTracker;
import me.parlor.analytics.data.tracker.ChatTracker_Factory;
import me.parlor.analytics.data.tracker.FriendsAnalyticsTracker;
import me.parlor.analytics.data.tracker.FriendsTracker;
import me.parlor.analytics.data.tracker.FriendsTracker_Factory;
import me.parlor.analytics.data.tracker.HistoryAnalyticsTracker;
import me.parlor.analytics.data.tracker.HistoryTracker;
import me.parlor.analytics.data.tracker.HistoryTracker_Factory;
import me.parlor.analytics.data.tracker.HomePageAnalyticsTracker;
import me.parlor.analytics.data.tracker.HomePageTracker;
import me.parlor.analytics.data.tracker.HomePageTracker_Factory;
import me.parlor.analytics.data.tracker.OnboardingAnalyticsTracker;
import me.parlor.analytics.data.tracker.OnboardingTracker;
import me.parlor.analytics.data.tracker.OnboardingTracker_Factory;
import me.parlor.analytics.data.tracker.PremiumAnalyticsTracker;
import me.parlor.analytics.data.tracker.PremiumTracker;
import me.parlor.analytics.data.tracker.PremiumTracker_Factory;
import me.parlor.analytics.data.tracker.ProfileAnalyticsTracker;
import me.parlor.analytics.data.tracker.ProfileTracker;
import me.parlor.analytics.data.tracker.ProfileTracker_Factory;
import me.parlor.analytics.domain.di.CallAnalyticsUseCase;
import me.parlor.analytics.domain.di.CallAnalyticsUseCase_Factory;
import me.parlor.analytics.domain.di.DashboardAnalyticsUseCase;
import me.parlor.analytics.domain.di.DashboardAnalyticsUseCase_Factory;
import me.parlor.analytics.domain.di.OnboardingAnalyticsUseCase;
import me.parlor.analytics.domain.di.OnboardingAnalyticsUseCase_Factory;
import me.parlor.analytics.domain.provider.AmplitudeProvider;
import me.parlor.analytics.domain.provider.AmplitudeProvider_Factory;
import me.parlor.analytics.domain.provider.AnalyticsProvider;
import me.parlor.analytics.domain.repository.AnalyticsRepo;
import me.parlor.analytics.domain.repository.AnalyticsRepo_Factory;
import me.parlor.analytics.domain.service.AnalyticsService;
import me.parlor.app.ParlorApp;
import me.parlor.app.SeparateBehaviorModule;
import me.parlor.app.SeparateBehaviorModule_AdEventsLogFactory;
import me.parlor.app.SeparateBehaviorModule_CallEventLogFactory;
import me.parlor.app.SeparateBehaviorModule_IseServersFactory;
import me.parlor.app.SeparateBehaviorModule_ProvideAnalyticsTrackerFactory;
import me.parlor.app.SeparateBehaviorModule_ProvideReportServiceFactory;
import me.parlor.data.retrofit.ParseApi;
import me.parlor.data.storage.AdsStorage_Factory;
import me.parlor.data.storage.TopicRoomsStorage;
import me.parlor.data.storage.TopicRoomsStorage_Factory;
import me.parlor.data.storage.UserStorage_Factory;
import me.parlor.di.component.fiends.FiendsComponent;
import me.parlor.di.component.history.CallHistoryComponent;
import me.parlor.di.component.profile_name.ProfileNameComponent;
import me.parlor.di.component.topic.TopicComponent;
import me.parlor.di.module.ApiModule;
import me.parlor.di.module.ApiModule_ProvideApiManagerFactory;
import me.parlor.di.module.ApiModule_ProvideDeleteAccountApiFactory;
import me.parlor.di.module.ApiModule_ProvideInterseptorFactory;
import me.parlor.di.module.ApiModule_ProvideOkhttpBuilderFactory;
import me.parlor.di.module.ApiModule_ProvideParlorApiFactory;
import me.parlor.di.module.ApiModule_ProvidePunsApiFactory;
import me.parlor.di.module.ApiModule_ProvideUserProfileApiFactory;
import me.parlor.di.module.AppModule;
import me.parlor.di.module.AppModule_ProvideCallHistoryServiceFactory;
import me.parlor.di.module.AppModule_ProvideCurrentUserManagerFactory;
import me.parlor.di.module.AppModule_ProvideFirebaseAnalyticsFactory;
import me.parlor.di.module.AppModule_ProvideHasPremiumStateFlowFactory;
import me.parlor.di.module.AppModule_ProvideLocaleServiceFactory;
import me.parlor.di.module.AppModule_ProvideNotificationServiceFactory;
import me.parlor.di.module.AppModule_ProvideParseServiceFactory;
import me.parlor.di.module.AppModule_ProvideSettingsServiceFactory;
import me.parlor.di.module.AppModule_ProviderContactRepositoryFactory;
import me.parlor.di.module.AppModule_ProviderParsePersonalContactServiceFactory;
import me.parlor.di.module.AppModule_ProviderProfanityFilterFactory;
import me.parlor.di.module.AppModule_ProviderUsersRelationServiceFactory;
import me.parlor.di.module.ads.MobileAdsConsentModule;
import me.parlor.di.module.ads.MobileAdsConsentModule_ProvideMobileAdsConsentManagerFactory;
import me.parlor.di.module.application.IApplicationListener;
import me.parlor.di.module.chat.ChatModule;
import me.parlor.di.module.chat.ChatModule_ProvideChatContextFactory;
import me.parlor.di.module.chat.ChatModule_ProvideChatManagerFactory;
import me.parlor.di.module.chat.ChatModule_ProvideChatRepositoryFactory;
import me.parlor.di.module.crashlytics.CrashlyticsModule;
import me.parlor.di.module.crashlytics.CrashlyticsModule_ProvideCrashlyticsListenerFactory;
import me.parlor.di.module.deeplink.DeeplinkModule;
import me.parlor.di.module.deeplink.DeeplinkModule_ProvideDeeplinkManagerFactory;
import me.parlor.di.module.firebase.FirebaseModule;
import me.parlor.di.module.firebase.FirebaseModule_ProvideFirebaseAuthFactory;
import me.parlor.di.module.firebase.FirebaseModule_ProvideFirebaseListenerFactory;
import me.parlor.di.module.firebase.FirebaseModule_ProvideRootDataFactory;
import me.parlor.di.module.flutter.ParseThreadsEngineModule;
import me.parlor.di.module.flutter.ParseThreadsEngineModule_ProvideFlutterEngineManagerFactory;
import me.parlor.di.module.flutter.ParseThreadsEngineModule_ProvideParseThreadsFactory;
import me.parlor.di.module.imgur.ImgurModule;
import me.parlor.di.module.imgur.ImgurModule_ProvideImageUploadServiceFactory;
import me.parlor.di.module.imgur.ImgurModule_ProvideImgurApiFactory;
import me.parlor.di.module.interactor.UserInfoInteractorModule;
import me.parlor.di.module.interactor.UserInfoInteractorModule_BindUserManagerFactory;
import me.parlor.di.module.manager.LocalStorageModule_CallStorageFactory;
import me.parlor.di.module.manager.LocalStorageModule_KeyValueStorageFactory;
import me.parlor.di.module.manager.LocalStorageModule_ParlorPreferencesFactory;
import me.parlor.di.module.manager.SingletonPurchaseModule_ProvidePurchaseServiceFactory;
import me.parlor.di.module.manager.UserInfoModule;
import me.parlor.di.module.manager.UserInfoModule_BindUserManagerFactory;
import me.parlor.di.module.manager.UserInfoModule_ProvideParseUserServiceFactory;
import me.parlor.di.module.mvvm.CompositeViewModelFactory;
import me.parlor.di.module.mvvm.CompositeViewModelFactory_Factory;
import me.parlor.di.module.mvvm.ViewModelModule;
import me.parlor.di.module.mvvm.ViewModelModule_AuthFactory;
import me.parlor.di.module.mvvm.ViewModelModule_ChatFactory;
import me.parlor.di.module.mvvm.ViewModelModule_ChatsListFactory;
import me.parlor.di.module.mvvm.ViewModelModule_DiagnosticsFactory;
import me.parlor.di.module.mvvm.ViewModelModule_DirectCallFactory;
import me.parlor.di.module.mvvm.ViewModelModule_FriendsFactory;
import me.parlor.di.module.mvvm.ViewModelModule_HasPremiumFactory;
import me.parlor.di.module.mvvm.ViewModelModule_OwnProfileFactory;
import me.parlor.di.module.mvvm.ViewModelModule_PurchaseFactory;
import me.parlor.di.module.mvvm.ViewModelModule_PurchasesFactory;
import me.parlor.di.module.mvvm.ViewModelModule_TopicCallFactory;
import me.parlor.di.module.mvvm.ViewModelModule_ViewProfileFactory;
import me.parlor.di.module.network.OkHttpModule;
import me.parlor.di.module.network.OkHttpModule_ProvideOkHttpClientFactory;
import me.parlor.di.module.network.OkHttpModule_ProvideOkHttpModuleListenerFactory;
import me.parlor.di.module.network.OkHttpModule_ProvideUserAgentInterceptorFactory;
import me.parlor.di.module.network.RetrofitModule;
import me.parlor.di.module.network.RetrofitModule_ProvideParseApiFactory;
import me.parlor.di.module.notification.NotificationModule;
import me.parlor.di.module.notification.NotificationModule_DirectCallNotificationsFactory;
import me.parlor.di.module.notification.NotificationModule_ProvideCelebrityOnlineNotificationsFactory;
import me.parlor.di.module.notification.NotificationModule_ProvideChatNotificationsFactory;
import me.parlor.di.module.notification.NotificationModule_ProvideNewsNotificationsFactory;
import me.parlor.di.module.notification.model.CelebrityOnlineNotification;
import me.parlor.di.module.notification.model.ChatNotification;
import me.parlor.di.module.notification.model.DirectCallNotification;
import me.parlor.di.module.notification.model.NewsNotification;
import me.parlor.di.module.receiver.NetworkStateReceiverModule;
import me.parlor.di.module.receiver.NetworkStateReceiverModule_ProvideNetworkStateReceiverFactory;
import me.parlor.domain.components.analytics.IAnalyticsTracker;
import me.parlor.domain.components.auth.AuthenticationService;
import me.parlor.domain.components.auth.AuthenticationServiceImpl;
import me.parlor.domain.components.auth.AuthenticationServiceImpl_Factory;
import me.parlor.domain.components.auth.FirebaseAuthManager;
import me.parlor.domain.components.auth.FirebaseAuthManager_Factory;
import me.parlor.domain.components.chat.ChatContext;
import me.parlor.domain.components.chat.IChatManager;
import me.parlor.domain.components.chat.IChatRepository;
import me.parlor.domain.components.deeplink.DeeplinkManager;
import me.parlor.domain.components.firebase.user.FirebaseUserSessionManager;
import me.parlor.domain.components.firebase.user.FirebaseUserSessionManager_Factory;
import me.parlor.domain.components.flutter.manager.IChatThreadsManager;
import me.parlor.domain.components.flutter.manager.IFlutterManager;
import me.parlor.domain.components.history.ICallHistoryService;
import me.parlor.domain.components.locale.ILocaleService;
import me.parlor.domain.components.profanity.IProfanityFilter;
import me.parlor.domain.components.purchase.store.IPurchaseManager;
import me.parlor.domain.components.user.current.ICurrentUserManager;
import me.parlor.domain.components.user.scope.UserScope;
import me.parlor.domain.components.user.scope.UserScopeRep_Factory;
import me.parlor.domain.interactors.cache.CacheInteractor;
import me.parlor.domain.interactors.cache.CacheInteractor_Factory;
import me.parlor.domain.interactors.cache.ICacheInteractor;
import me.parlor.domain.interactors.relation.IRelationInteractor;
import me.parlor.domain.interactors.relation.RelationInteractor;
import me.parlor.domain.interactors.relation.RelationInteractor_Factory;
import me.parlor.domain.interactors.reports.IReportIterator;
import me.parlor.domain.interactors.session.CurrentUserSessionInteractor;
import me.parlor.domain.interactors.session.CurrentUserSessionInteractor_Factory;
import me.parlor.domain.interactors.settings.local.ISettingsService;
import me.parlor.domain.interactors.user.IUserInteractor;
import me.parlor.domain.model.ViewModelFactory;
import me.parlor.domain.repository.AdsRepository;
import me.parlor.domain.repository.TopicRoomsRepository;
import me.parlor.domain.repository.UserRepository;
import me.parlor.domain.usecase.ChatsUseCase;
import me.parlor.domain.usecase.ChatsUseCase_Factory;
import me.parlor.domain.usecase.PremiumUseCase;
import me.parlor.domain.usecase.PremiumUseCase_Factory;
import me.parlor.domain.usecase.UnreadUseCase;
import me.parlor.domain.usecase.UnreadUseCase_Factory;
import me.parlor.domain.usecase.ads.GetAdSlotByKeyUseCase;
import me.parlor.domain.usecase.ads.GetAdSlotByKeyUseCase_Factory;
import me.parlor.domain.usecase.ads.LoadAdSlotsUseCase;
import me.parlor.domain.usecase.ads.LoadAdSlotsUseCase_Factory;
import me.parlor.domain.usecase.purchase.HasPremiumParseUserUseCase;
import me.parlor.domain.usecase.purchase.HasPremiumParseUserUseCase_Factory;
import me.parlor.domain.usecase.purchase.HasPremiumUseCase;
import me.parlor.domain.usecase.purchase.HasPremiumUseCase_Factory;
import me.parlor.domain.usecase.rooms.LoadTopicRoomsUseCase;
import me.parlor.domain.usecase.rooms.LoadTopicRoomsUseCase_Factory;
import me.parlor.infrastructure.notifications.NotificationService;
import me.parlor.presentation.naviagtor.INavigator;
import me.parlor.presentation.receiver.INetworkStateReceiver;
import me.parlor.presentation.service.MessagingServiceFCM;
import me.parlor.presentation.service.MessagingServiceFCM_MembersInjector;
import me.parlor.presentation.service.NavigationService;
import me.parlor.presentation.service.NavigationService_MembersInjector;
import me.parlor.presentation.service.ParlorPusherService;
import me.parlor.presentation.service.ParlorPusherService_MembersInjector;
import me.parlor.presentation.ui.base.fragment.BaseFragment_MembersInjector;
import me.parlor.presentation.ui.base.fragment.CustomBaseDiMvpFragment_MembersInjector;
import me.parlor.presentation.ui.screens.call.direct.DirectCallActivity;
import me.parlor.presentation.ui.screens.call.direct.DirectCallActivity_MembersInjector;
import me.parlor.presentation.ui.screens.call.direct.DirectCallPresenter;
import me.parlor.presentation.ui.screens.call.direct.DirectCallPresenter_Factory;
import me.parlor.presentation.ui.screens.call.direct.DirectCallViewModel;
import me.parlor.presentation.ui.screens.call.topick.TopicCallViewModel;
import me.parlor.presentation.ui.screens.call.topick.dialogs.bug_report.BugReportPresenter;
import me.parlor.presentation.ui.screens.call.topick.dialogs.bug_report.InCalBugReportDialog;
import me.parlor.presentation.ui.screens.call.topick.dialogs.bug_report.InCalBugReportDialog_MembersInjector;
import me.parlor.presentation.ui.screens.celebrity.CelebrityProfilePresenter;
import me.parlor.presentation.ui.screens.chat.list.ChatsListViewModel;
import me.parlor.presentation.ui.screens.chat.message.ChatViewModel;
import me.parlor.presentation.ui.screens.dashboard.DashboardActivity;
import me.parlor.presentation.ui.screens.dashboard.DashboardActivity_MembersInjector;
import me.parlor.presentation.ui.screens.dashboard.DashboardViewModel;
import me.parlor.presentation.ui.screens.dashboard.DashboardViewModel_Factory;
import me.parlor.presentation.ui.screens.diagnostics.DiagnosticsFragment;
import me.parlor.presentation.ui.screens.diagnostics.DiagnosticsFragment_MembersInjector;
import me.parlor.presentation.ui.screens.diagnostics.DiagnosticsViewModel;
import me.parlor.presentation.ui.screens.favorite.FavoriteFragment;
import me.parlor.presentation.ui.screens.favorite.FriendsFragment;
import me.parlor.presentation.ui.screens.favorite.FriendsFragment_MembersInjector;
import me.parlor.presentation.ui.screens.favorite.FriendsTabFragment;
import me.parlor.presentation.ui.screens.favorite.FriendsTabFragment_MembersInjector;
import me.parlor.presentation.ui.screens.favorite.FriendsTabPresenter;
import me.parlor.presentation.ui.screens.favorite.FriendsViewModel;
import me.parlor.presentation.ui.screens.history.HistoryFragment;
import me.parlor.presentation.ui.screens.history.HistoryFragment_MembersInjector;
import me.parlor.presentation.ui.screens.history.call.TabCallHistoryFragment;
import me.parlor.presentation.ui.screens.history.call.TabCallHistoryFragment_MembersInjector;
import me.parlor.presentation.ui.screens.history.call.TabCallHistoryPresenter;
import me.parlor.presentation.ui.screens.menu.MenuFragment;
import me.parlor.presentation.ui.screens.menu.MenuFragment_MembersInjector;
import me.parlor.presentation.ui.screens.menu.Presenter;
import me.parlor.presentation.ui.screens.premium.PremiumActivity;
import me.parlor.presentation.ui.screens.premium.PremiumActivity_MembersInjector;
import me.parlor.presentation.ui.screens.premium.PremiumViewModel;
import me.parlor.presentation.ui.screens.profile.authrized.AuthorizedViewModel;
import me.parlor.presentation.ui.screens.profile.edit_profile_name.EditProfileNameFragment;
import me.parlor.presentation.ui.screens.profile.edit_profile_name.EditProfileNameFragment_MembersInjector;
import me.parlor.presentation.ui.screens.profile.edit_profile_name.EditProfileNamePresenter;
import me.parlor.presentation.ui.screens.profile.own.OwnProfileViewModel;
import me.parlor.presentation.ui.screens.purchases.store.PurchasesActivity;
import me.parlor.presentation.ui.screens.purchases.store.PurchasesActivity_MembersInjector;
import me.parlor.presentation.ui.screens.purchases.store.PurchasesViewModel;
import me.parlor.presentation.ui.screens.topics.DashboardAnalyticsViewModel;
import me.parlor.presentation.ui.screens.topics.DashboardAnalyticsViewModel_Factory;
import me.parlor.presentation.ui.screens.topics.TopicsFragment;
import me.parlor.presentation.ui.screens.topics.TopicsFragment_MembersInjector;
import me.parlor.presentation.ui.screens.topics.settting.FiltersPresenter;
import me.parlor.presentation.ui.screens.topics.settting.TopicsSettingsFragment;
import me.parlor.presentation.ui.screens.topics.settting.TopicsSettingsFragment_MembersInjector;
import me.parlor.presentation.ui.screens.user.ViewProfileViewModel;
import me.parlor.presentation.ui.widget.purchase.HasPremiumViewModel;
import me.parlor.repositoriy.api.IApiManager;
import me.parlor.repositoriy.api.call.DeleteAccountApi;
import me.parlor.repositoriy.api.call.ImgurApi;
import me.parlor.repositoriy.api.call.ParlorApi;
import me.parlor.repositoriy.api.call.PunsApi;
import me.parlor.repositoriy.api.call.UserProfileApi;
import me.parlor.repositoriy.cache.CashManager;
import me.parlor.repositoriy.cache.CashManager_Factory;
import me.parlor.repositoriy.cache.ICacheManager;
import me.parlor.repositoriy.firebase.FirebaseDatabaseManager;
import me.parlor.repositoriy.firebase.FirebaseDatabaseManager_Factory;
import me.parlor.repositoriy.firebase.IFirebaseDatabaseManager;
import me.parlor.repositoriy.imgur.ImageUploadService;
import me.parlor.repositoriy.local.CallStorage;
import me.parlor.repositoriy.local.KeyValueStorage;
import me.parlor.repositoriy.parse.CurrentParseDBUserManager;
import me.parlor.repositoriy.parse.IParsePersonalContactController;
import me.parlor.repositoriy.parse.IUsersManager;
import me.parlor.repositoriy.parse.IUsersRelationController;
import me.parlor.repositoriy.parse.ParseConfig;
import me.parlor.repositoriy.parse.ParseConfigManager;
import me.parlor.repositoriy.parse.ParseConfigManager_Factory;
import me.parlor.repositoriy.parse.ParseUserController;
import me.parlor.repositoriy.phone_contact.ContactRepository;
import me.parlor.repositoriy.purchase.PurchaseRepository;
import me.parlor.repositoriy.purchase.PurchaseRepository_Factory;
import me.parlor.repositoriy.purchase.PurchaseService;
import me.parlor.repositoriy.remote_conf.RemoteConfigRepository_Factory;
import me.parlor.repositoriy.remote_conf.RemoteConfigService;
import me.parlor.repositoriy.settings.PreferenceStorage;
import me.parlor.repositoriy.settings.PreferenceStorage_Factory;
import me.parlor.repositoriy.settings.SettingsStorage;
import me.parlor.ui.ads.AdsViewModel;
import me.parlor.ui.ads.AdsViewModel_Factory;
import me.parlor.ui.ads.MobileAdsConsentManager;
import me.parlor.ui.rooms.RoomsAdapter;
import me.parlor.ui.rooms.TopicRoomsViewModel;
import me.parlor.ui.rooms.TopicRoomsViewModel_Factory;
import me.parlor.util.logs.AdEventsLog;
import me.parlor.util.logs.CallEventsLog;
import me.parlor.util.logs.IceServersLog;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Entry point for the graph; it has no state of its own, and the only way in is the static
 * builder().
 */
public final class DaggerAppComponent {
  /**
   * Private so the class is never instantiated; all access goes through builder().
   */
  private DaggerAppComponent() {
  }

  /**
   * Returns a fresh Builder on each call, so each build() produces an independent graph with its
   * own set of single instances; two roots built this way share nothing.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the two caller-supplied instances before build(); setters may be called in any order,
   * and a repeated call simply overwrites the earlier value.
   */
  private static final class Builder implements AppComponent.Builder {
    /**
     * Null until setContext is called; build() refuses to proceed while it is still null.
     */
    private Context setContext;

    private INavigator setNavigator;

    @Override
    public Builder setContext(Context context) {
      // checkNotNull throws a NullPointerException for a null argument, so a null Context is
      // rejected here rather than surfacing later inside some factory.
      this.setContext = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder setNavigator(INavigator navigator) {
      // Same null rejection as setContext; the navigator is later handed unchanged to presenters,
      // fragments and services.
      this.setNavigator = Preconditions.checkNotNull(navigator);
      return this;
    }

    @Override
    public AppComponent build() {
      // checkBuilderRequirement throws an IllegalStateException naming the missing type when a
      // setter was never called, so both inputs are required before any object is created.
      Preconditions.checkBuilderRequirement(setContext, Context.class);
      Preconditions.checkBuilderRequirement(setNavigator, INavigator.class);
      // Every module is created with its no-argument constructor here, so callers cannot
      // substitute module instances; the argument order must match the AppComponentImpl
      // constructor parameter list exactly.
      return new AppComponentImpl(new AppModule(), new CrashlyticsModule(), new NotificationModule(), new MobileAdsConsentModule(), new SeparateBehaviorModule(), new NetworkStateReceiverModule(), new ApiModule(), new FirebaseModule(), new UserInfoInteractorModule(), new UserInfoModule(), new ParseThreadsEngineModule(), new ViewModelModule(), new ChatModule(), new DeeplinkModule(), new OkHttpModule(), new RetrofitModule(), new ImgurModule(), setContext, setNavigator);
    }
  }

  /**
   * Root component: owns every provider field, answers the AppComponent getters, and is the parent
   * that child components read from through their appComponentImpl reference.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Kept because userService() calls this module's static factory methods on every call; the
     * other modules are only captured by factories inside the constructor and are not stored.
     */
    private final UserInfoModule userInfoModule;

    /**
     * Self-reference handed to each AppSubComponentImpl so children can reach the root's provider
     * fields.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Raw Context kept for preferenceStorage() and provideContext(), which use it without going
     * through a provider.
     */
    private final Context setContext;

    /**
     * Wraps the single Context instance; every get returns that same object, and most factories
     * below take this as their context input.
     */
    private Provider<Context> setContextProvider;

    /**
     * Assigned as the last constructor step; no factory in the constructor reads it, only getters
     * and child components do.
     */
    private final INavigator setNavigator;

    /**
     * Cached provider; the diagnostics view model and the pusher service both receive this one
     * IceServersLog.
     */
    private Provider<IceServersLog> iseServersProvider;

    private Provider<CallEventsLog> callEventLogProvider;

    /**
     * One SharedPreferences instance shared by key-value storage, ad-slot loading and ad-slot
     * lookup.
     */
    private Provider<SharedPreferences> parlorPreferencesProvider;

    private Provider<KeyValueStorage> keyValueStorageProvider;

    private Provider<CallStorage> callStorageProvider;

    private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

    private Provider<ISettingsService> provideSettingsServiceProvider;

    private Provider<SettingsStorage> bindSettingsProvider;

    private Provider<ILocaleService> provideLocaleServiceProvider;

    /**
     * Not cached on its own: each get would build a new CashManager; the graph only reaches it
     * through bindCacheManagerProvider, which keeps the first one.
     */
    private Provider<CashManager> cashManagerProvider;

    /**
     * Cached ICacheManager view of cashManagerProvider; provideIUserCacheManager and
     * cacheInteractor() both hand out this one instance.
     */
    private Provider<ICacheManager> bindCacheManagerProvider;

    private Provider<ICurrentUserManager> provideCurrentUserManagerProvider;

    private Provider<CurrentParseDBUserManager> provideParseServiceProvider;

    private Provider<DatabaseReference> provideRootDataProvider;

    private Provider<FirebaseAuth> provideFirebaseAuthProvider;

    private Provider<FirebaseAuthManager> firebaseAuthManagerProvider;

    private Provider<NotificationService> provideNotificationServiceProvider;

    private Provider<FirebaseDatabaseManager> firebaseDatabaseManagerProvider;

    /**
     * Cached view of firebaseDatabaseManagerProvider, so the user interactor, report service,
     * session manager and direct-call presenter all share one database manager.
     */
    private Provider<IFirebaseDatabaseManager> bindFirebaseDataBaseManagerProvider;

    /**
     * Not cached: each get builds a new ParseUserController through the user-info module.
     */
    private Provider<ParseUserController> provideParseUserServiceProvider;

    /**
     * Not cached: each get builds a new IUsersManager from a new ParseUserController and a new
     * ChatsUseCase; cached consumers each keep whichever instance they got first.
     */
    private Provider<IUsersManager> bindUserManagerProvider;

    /**
     * Cached IUserInteractor; distinct from bindUserManagerProvider despite the similar name, and
     * read directly by several presenters in child components.
     */
    private Provider<IUserInteractor> bindUserManagerProvider2;

    private Provider<AdEventsLog> adEventsLogProvider;

    /**
     * Not cached: every get builds a new DiagnosticsViewModel, which the view-model map relies on
     * so each screen gets its own instance.
     */
    private Provider<DiagnosticsViewModel> diagnosticsProvider;

    /**
     * Cached IPurchaseManager fed only to the purchases view model; a different binding from
     * providePurchaseServiceProvider2.
     */
    private Provider<IPurchaseManager> providePurchaseServiceProvider;

    private Provider<FirebaseUserSessionManager> firebaseUserSessionManagerProvider;

    private Provider<CurrentUserSessionInteractor> currentUserSessionInteractorProvider;

    private Provider<PurchasesViewModel> purchasesProvider;

    private Provider<UserScope> provideUserScopeServiceProvider;

    private Provider<IChatThreadsManager> provideParseThreadsProvider;

    private Provider<IFlutterManager> provideFlutterEngineManagerProvider;

    private Provider<IChatManager> provideChatManagerProvider;

    private Provider<ChatsUseCase> chatsUseCaseProvider;

    /**
     * Cached premium StateFlow derived from providePurchaseServiceProvider2; the subcomponent's
     * HasPremiumUseCase reads it.
     */
    private Provider<StateFlow<Boolean>> provideHasPremiumStateFlowProvider;

    private Provider<UnreadUseCase> unreadUseCaseProvider;

    private Provider<LoadAdSlotsUseCase> loadAdSlotsUseCaseProvider;

    private Provider<IChatRepository> provideChatRepositoryProvider;

    /**
     * Cached PurchaseService view of purchaseRepositoryProvider; the premium view model,
     * PremiumUseCase, the premium StateFlow and purchaseService() all share it.
     */
    private Provider<PurchaseService> providePurchaseServiceProvider2;

    private Provider<PremiumUseCase> premiumUseCaseProvider;

    /**
     * Not cached: each get builds a new PreferenceStorage; consumers go through
     * bindSettingsProvider, which keeps one.
     */
    private Provider<PreferenceStorage> preferenceStorageProvider;

    private Provider<HttpLoggingInterceptor> provideInterseptorProvider;

    /**
     * Cached OkHttpClient built with provideInterseptorProvider; the Parlor, puns, user-profile
     * and Imgur APIs are all created on top of this one client.
     */
    private Provider<OkHttpClient> provideOkhttpBuilderProvider;

    private Provider<ParlorApi> provideParlorApiProvider;

    private Provider<PunsApi> providePunsApiProvider;

    private Provider<UserProfileApi> provideUserProfileApiProvider;

    private Provider<ImgurApi> provideImgurApiProvider;

    private Provider<ImageUploadService> provideImageUploadServiceProvider;

    private Provider<DeleteAccountApi> provideDeleteAccountApiProvider;

    private Provider<IAnalyticsTracker> provideAnalyticsTrackerProvider;

    private Provider<PurchaseRepository> purchaseRepositoryProvider;

    private Provider<AuthorizedViewModel> authProvider;

    private Provider<IUsersRelationController> providerUsersRelationServiceProvider;

    private Provider<IParsePersonalContactController> providerParsePersonalContactServiceProvider;

    private Provider<ContactRepository> providerContactRepositoryProvider;

    private Provider<ICallHistoryService> provideCallHistoryServiceProvider;

    private Provider<IProfanityFilter> providerProfanityFilterProvider;

    private Provider<IReportIterator> provideReportServiceProvider;

    private Provider<INetworkStateReceiver> provideNetworkStateReceiverProvider;

    private Provider<IApiManager> provideApiManagerProvider;

    private Provider<CallTracker> callTrackerProvider;

    private Provider<CallAnalyticsTracker> provideCallAnalyticsProvider;

    private Provider<HistoryTracker> historyTrackerProvider;

    private Provider<HistoryAnalyticsTracker> provideHistoryAnalyticsProvider;

    private Provider<FriendsTracker> friendsTrackerProvider;

    private Provider<FriendsAnalyticsTracker> provideFriendsAnalyticsProvider;

    private Provider<HomePageTracker> homePageTrackerProvider;

    private Provider<HomePageAnalyticsTracker> provideHomePageAnalyticsProvider;

    private Provider<OnboardingTracker> onboardingTrackerProvider;

    private Provider<OnboardingAnalyticsTracker> provideOnboardingAnalyticsProvider;

    private Provider<PremiumTracker> premiumTrackerProvider;

    private Provider<PremiumAnalyticsTracker> providePremiumAnalyticsProvider;

    private Provider<ProfileTracker> profileTrackerProvider;

    private Provider<ProfileAnalyticsTracker> provideProfileAnalyticsProvider;

    private Provider<AnalyticsRepo> analyticsRepoProvider;

    private Provider<AnalyticsService> provideAnalyticsServiceProvider;

    private Provider<DashboardAnalyticsUseCase> dashboardAnalyticsUseCaseProvider;

    private Provider<OnboardingAnalyticsUseCase> onboardingAnalyticsUseCaseProvider;

    private Provider<DashboardViewModel> dashboardViewModelProvider;

    private Provider<ViewProfileViewModel> viewProfileProvider;

    private Provider<CallAnalyticsUseCase> callAnalyticsUseCaseProvider;

    private Provider<TopicCallViewModel> topicCallProvider;

    private Provider<ChatNotification> provideChatNotificationsProvider;

    private Provider<ChatContext> provideChatContextProvider;

    private Provider<ChatViewModel> chatProvider;

    private Provider<ChatsListViewModel> chatsListProvider;

    private Provider<FriendsViewModel> friendsProvider;

    private Provider<RemoteConfigService> provideRemoteConfigServiceProvider;

    private Provider<PremiumViewModel> purchaseProvider;

    private Provider<HasPremiumViewModel> hasPremiumProvider;

    private Provider<AuthenticationService> provideAuthServiceProvider;

    private Provider<AuthenticationServiceImpl> authenticationServiceImplProvider;

    private Provider<OwnProfileViewModel> ownProfileProvider;

    private Provider<DirectCallViewModel> directCallProvider;

    /**
     * Raw type because the map mixes providers of thirteen different view-model classes; its value
     * is a map from view-model class to that class's provider.
     */
    private Provider mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<CompositeViewModelFactory> compositeViewModelFactoryProvider;

    private Provider<IApplicationListener> provideCrashlyticsListenerProvider;

    private Provider<IApplicationListener> provideFirebaseListenerProvider;

    private Provider<IApplicationListener> provideOkHttpModuleListenerProvider;

    private Provider<Interceptor> provideUserAgentInterceptorProvider;

    /**
     * A second cached OkHttpClient, separate from provideOkhttpBuilderProvider, configured with
     * the user-agent interceptor and used only to build ParseApi.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<ParseApi> provideParseApiProvider;

    private Provider<DeeplinkManager> provideDeeplinkManagerProvider;

    private Provider<TopicRoomsStorage> topicRoomsStorageProvider;

    private Provider<TopicRoomsRepository> provideTopicRoomsRepositoryProvider;

    private Provider<UserRepository> provideUserRepositoryProvider;

    private Provider<AdsRepository> provideAdsRepositoryProvider;

    private Provider<AmplitudeProvider> amplitudeProvider;

    /**
     * Provides a set holding the AmplitudeProvider; every tracker and the analytics repo receive
     * the set from here.
     */
    private Provider<Set<AnalyticsProvider>> setOfAnalyticsProvider;

    private Provider<ChatTracker> chatTrackerProvider;

    private Provider<ChatAnalyticsTracker> provideChatAnalyticsProvider;

    private Provider<MobileAdsConsentManager> provideMobileAdsConsentManagerProvider;

    private Provider<DirectCallNotification> directCallNotificationsProvider;

    private Provider<NewsNotification> provideNewsNotificationsProvider;

    private Provider<CelebrityOnlineNotification> provideCelebrityOnlineNotificationsProvider;

    /**
     * Receives every module and the two bound instances; the body assigns providers in dependency
     * order, and moving an assignment above one of its inputs would pass a null provider to that
     * factory.
     */
    private AppComponentImpl(AppModule appModuleParam,
        CrashlyticsModule crashlyticsModuleParam, NotificationModule notificationModuleParam,
        MobileAdsConsentModule mobileAdsConsentModuleParam,
        SeparateBehaviorModule separateBehaviorModuleParam,
        NetworkStateReceiverModule networkStateReceiverModuleParam, ApiModule apiModuleParam,
        FirebaseModule firebaseModuleParam, UserInfoInteractorModule userInfoInteractorModuleParam,
        UserInfoModule userInfoModuleParam, ParseThreadsEngineModule parseThreadsEngineModuleParam,
        ViewModelModule viewModelModuleParam, ChatModule chatModuleParam,
        DeeplinkModule deeplinkModuleParam, OkHttpModule okHttpModuleParam,
        RetrofitModule retrofitModuleParam, ImgurModule imgurModuleParam, Context setContextParam,
        INavigator setNavigatorParam) {

      // Only this module is stored, because userService() needs it after construction.
      this.userInfoModule = userInfoModuleParam;
      this.setContext = setContextParam;
      // The three application listeners are cached, so applicationListeners() returns the same
      // three objects on every call.
      this.provideCrashlyticsListenerProvider = DoubleCheck.provider(CrashlyticsModule_ProvideCrashlyticsListenerFactory.create(crashlyticsModuleParam));
      this.provideFirebaseListenerProvider = DoubleCheck.provider(FirebaseModule_ProvideFirebaseListenerFactory.create(firebaseModuleParam));
      this.provideOkHttpModuleListenerProvider = DoubleCheck.provider(OkHttpModule_ProvideOkHttpModuleListenerFactory.create(okHttpModuleParam));
      // Turns the Context into a provider so factories can take it like any other dependency.
      this.setContextProvider = InstanceFactory.create(setContextParam);
      this.provideParseUserServiceProvider = UserInfoModule_ProvideParseUserServiceFactory.create(userInfoModuleParam);
      // The raw cast lets the provider of the concrete scope class stand in for
      // Provider<UserScope>; the result is cached, so chat, unread and scope() all share one
      // UserScope.
      this.provideUserScopeServiceProvider = DoubleCheck.provider((Provider) UserScopeRep_Factory.create());
      // The Flutter engine manager must exist before the parse-threads provider on the next line,
      // which takes it as input.
      this.provideFlutterEngineManagerProvider = DoubleCheck.provider(ParseThreadsEngineModule_ProvideFlutterEngineManagerFactory.create(parseThreadsEngineModuleParam, setContextProvider));
      // Cached threads manager built from the single engine manager and the single UserScope; the
      // chat context and chat manager both depend on it.
      this.provideParseThreadsProvider = DoubleCheck.provider(ParseThreadsEngineModule_ProvideParseThreadsFactory.create(parseThreadsEngineModuleParam, provideFlutterEngineManagerProvider, provideUserScopeServiceProvider));
      // Not cached: each get builds a new AmplitudeProvider from the app Context.
      this.amplitudeProvider = AmplitudeProvider_Factory.create(setContextProvider);
      // builder(1, 0) declares one individual provider and no collection providers; each get of
      // the set calls amplitudeProvider afresh, so each set holds a newly built AmplitudeProvider.
      this.setOfAnalyticsProvider = SetFactory.<AnalyticsProvider>builder(1, 0).addProvider(amplitudeProvider).build();
      // Not cached itself; the following line wraps it so the whole graph shares one ChatTracker.
      this.chatTrackerProvider = ChatTracker_Factory.create(setOfAnalyticsProvider);
      // The raw cast exposes the cached ChatTracker as the ChatAnalyticsTracker binding, which the
      // chat context, chat view model and analytics repo all use.
      this.provideChatAnalyticsProvider = DoubleCheck.provider((Provider) chatTrackerProvider);
      // Depends on the threads manager, chat analytics and user scope, so it has to follow all
      // three.
      this.provideChatContextProvider = DoubleCheck.provider(ChatModule_ProvideChatContextFactory.create(chatModuleParam, provideParseThreadsProvider, provideChatAnalyticsProvider, provideUserScopeServiceProvider));
      // The repository takes the single chat context built just above.
      this.provideChatRepositoryProvider = DoubleCheck.provider(ChatModule_ProvideChatRepositoryFactory.create(chatModuleParam, provideChatContextProvider));
      // Cached chat manager; chatsUseCase(), unread counts and chatManager() all see this
      // instance.
      this.provideChatManagerProvider = DoubleCheck.provider(ChatModule_ProvideChatManagerFactory.create(chatModuleParam, provideParseThreadsProvider, provideChatRepositoryProvider));
      // Not cached: each get builds a new ChatsUseCase over the single scope and chat manager.
      this.chatsUseCaseProvider = ChatsUseCase_Factory.create(provideUserScopeServiceProvider, provideChatManagerProvider);
      // Each get combines a fresh ParseUserController with a fresh ChatsUseCase, so it must come
      // after chatsUseCaseProvider.
      this.bindUserManagerProvider = UserInfoModule_BindUserManagerFactory.create(userInfoModuleParam, provideParseUserServiceProvider, chatsUseCaseProvider);
      // The current-user manager is cached and must exist before the parse service on the next
      // line, which wraps it.
      this.provideCurrentUserManagerProvider = DoubleCheck.provider(AppModule_ProvideCurrentUserManagerFactory.create(appModuleParam));
      this.provideParseServiceProvider = DoubleCheck.provider(AppModule_ProvideParseServiceFactory.create(appModuleParam, provideCurrentUserManagerProvider));
      this.provideRootDataProvider = DoubleCheck.provider(FirebaseModule_ProvideRootDataFactory.create(firebaseModuleParam));
      this.provideFirebaseAuthProvider = DoubleCheck.provider(FirebaseModule_ProvideFirebaseAuthFactory.create(firebaseModuleParam));
      // Not cached; only consumed while building the database manager below, which is then cached.
      this.firebaseAuthManagerProvider = FirebaseAuthManager_Factory.create(provideFirebaseAuthProvider);
      this.provideNotificationServiceProvider = DoubleCheck.provider(AppModule_ProvideNotificationServiceFactory.create(appModuleParam));
      // ParseConfigManager_Factory.create() builds a new ParseConfigManager on each get; this
      // factory needs context, Firebase root and auth, the parse service, user manager and
      // notifications, all assigned earlier.
      this.firebaseDatabaseManagerProvider = FirebaseDatabaseManager_Factory.create(setContextProvider, provideRootDataProvider, provideParseServiceProvider, ParseConfigManager_Factory.create(), firebaseAuthManagerProvider, bindUserManagerProvider, provideNotificationServiceProvider);
      // Caches the first FirebaseDatabaseManager, so the graph holds one database manager even
      // though its factory is unscoped.
      this.bindFirebaseDataBaseManagerProvider = DoubleCheck.provider((Provider) firebaseDatabaseManagerProvider);
      // Depends on the database manager just cached and five earlier providers; it has to follow
      // all of them.
      this.bindUserManagerProvider2 = DoubleCheck.provider(UserInfoInteractorModule_BindUserManagerFactory.create(userInfoInteractorModuleParam, setContextProvider, bindUserManagerProvider, provideCurrentUserManagerProvider, provideParseServiceProvider, bindFirebaseDataBaseManagerProvider, provideNotificationServiceProvider));
      // The logging interceptor is cached and wired into the single client on the next line.
      this.provideInterseptorProvider = DoubleCheck.provider(ApiModule_ProvideInterseptorFactory.create(apiModuleParam));
      this.provideOkhttpBuilderProvider = DoubleCheck.provider(ApiModule_ProvideOkhttpBuilderFactory.create(apiModuleParam, provideInterseptorProvider));
      this.provideParlorApiProvider = DoubleCheck.provider(ApiModule_ProvideParlorApiFactory.create(apiModuleParam, provideOkhttpBuilderProvider));
      this.providePunsApiProvider = DoubleCheck.provider(ApiModule_ProvidePunsApiFactory.create(apiModuleParam, provideOkhttpBuilderProvider));
      this.provideUserProfileApiProvider = DoubleCheck.provider(ApiModule_ProvideUserProfileApiFactory.create(apiModuleParam, provideOkhttpBuilderProvider));
      // Imgur shares the same client as the Parlor APIs; the upload service on the next line wraps
      // this API with the app Context.
      this.provideImgurApiProvider = DoubleCheck.provider(ImgurModule_ProvideImgurApiFactory.create(imgurModuleParam, provideOkhttpBuilderProvider));
      this.provideImageUploadServiceProvider = DoubleCheck.provider(ImgurModule_ProvideImageUploadServiceFactory.create(imgurModuleParam, setContextProvider, provideImgurApiProvider));
      // The delete-account API is built without the shared OkHttpClient provider.
      this.provideDeleteAccountApiProvider = DoubleCheck.provider(ApiModule_ProvideDeleteAccountApiFactory.create(apiModuleParam));
      this.provideAnalyticsTrackerProvider = DoubleCheck.provider(SeparateBehaviorModule_ProvideAnalyticsTrackerFactory.create(separateBehaviorModuleParam, setContextProvider));
      // Cached, so the relation service keeps the single IUsersManager it receives on first get,
      // not a fresh one per use.
      this.providerUsersRelationServiceProvider = DoubleCheck.provider(AppModule_ProviderUsersRelationServiceFactory.create(appModuleParam, bindUserManagerProvider));
      this.providerParsePersonalContactServiceProvider = DoubleCheck.provider(AppModule_ProviderParsePersonalContactServiceFactory.create(appModuleParam, bindUserManagerProvider));
      // Built from the app Context only, unlike its neighbours that take the user manager.
      this.providerContactRepositoryProvider = DoubleCheck.provider(AppModule_ProviderContactRepositoryFactory.create(appModuleParam, setContextProvider));
      this.provideCallHistoryServiceProvider = DoubleCheck.provider(AppModule_ProvideCallHistoryServiceFactory.create(appModuleParam, bindUserManagerProvider));
      this.provideSettingsServiceProvider = DoubleCheck.provider(AppModule_ProvideSettingsServiceFactory.create(appModuleParam, setContextProvider));
      this.providerProfanityFilterProvider = DoubleCheck.provider(AppModule_ProviderProfanityFilterFactory.create(appModuleParam, setContextProvider));
      this.provideLocaleServiceProvider = DoubleCheck.provider(AppModule_ProvideLocaleServiceFactory.create(appModuleParam, setContextProvider));
      this.provideReportServiceProvider = DoubleCheck.provider(SeparateBehaviorModule_ProvideReportServiceFactory.create(separateBehaviorModuleParam, setContextProvider, bindFirebaseDataBaseManagerProvider));
      this.provideNetworkStateReceiverProvider = DoubleCheck.provider(NetworkStateReceiverModule_ProvideNetworkStateReceiverFactory.create(networkStateReceiverModuleParam));
      // The API manager combines the four cached API objects, so it must come after all of them.
      this.provideApiManagerProvider = DoubleCheck.provider(ApiModule_ProvideApiManagerFactory.create(apiModuleParam, provideParlorApiProvider, provideDeleteAccountApiProvider, providePunsApiProvider, provideUserProfileApiProvider));
      this.cashManagerProvider = CashManager_Factory.create(setContextProvider);
      // Caches the first CashManager behind the ICacheManager binding.
      this.bindCacheManagerProvider = DoubleCheck.provider((Provider) cashManagerProvider);
      this.provideFirebaseAnalyticsProvider = DoubleCheck.provider(AppModule_ProvideFirebaseAnalyticsFactory.create(appModuleParam, setContextProvider));
      this.preferenceStorageProvider = PreferenceStorage_Factory.create(setContextProvider);
      // Caches one PreferenceStorage behind the SettingsStorage binding; preferenceStorage() below
      // builds separate instances that this cache does not cover.
      this.bindSettingsProvider = DoubleCheck.provider((Provider) preferenceStorageProvider);
      // Preferences, key-value storage and call storage form a chain; each stage is cached and
      // takes the previous one, so their order is fixed.
      this.parlorPreferencesProvider = DoubleCheck.provider(LocalStorageModule_ParlorPreferencesFactory.create(setContextProvider));
      this.keyValueStorageProvider = DoubleCheck.provider(LocalStorageModule_KeyValueStorageFactory.create(parlorPreferencesProvider));
      this.callStorageProvider = DoubleCheck.provider(LocalStorageModule_CallStorageFactory.create(keyValueStorageProvider));
      this.callEventLogProvider = DoubleCheck.provider(SeparateBehaviorModule_CallEventLogFactory.create(separateBehaviorModuleParam, setContextProvider));
      this.adEventsLogProvider = DoubleCheck.provider(SeparateBehaviorModule_AdEventsLogFactory.create(separateBehaviorModuleParam, setContextProvider));
      this.iseServersProvider = DoubleCheck.provider(SeparateBehaviorModule_IseServersFactory.create(separateBehaviorModuleParam, setContextProvider));
      // Not cached; takes the three cached logs created just above, so a new diagnostics view
      // model always sees the same log objects.
      this.diagnosticsProvider = ViewModelModule_DiagnosticsFactory.create(viewModelModuleParam, callEventLogProvider, adEventsLogProvider, iseServersProvider);
      // Not cached: each get builds a session manager over the single database manager and user
      // interactor.
      this.firebaseUserSessionManagerProvider = FirebaseUserSessionManager_Factory.create(bindFirebaseDataBaseManagerProvider, bindUserManagerProvider2);
      // The raw cast passes the session manager provider where the interactor factory expects its
      // own input type; each get builds a new interactor.
      this.currentUserSessionInteractorProvider = CurrentUserSessionInteractor_Factory.create((Provider) firebaseUserSessionManagerProvider);
      // Cached, so the purchase service keeps the one session interactor it got on first use.
      this.providePurchaseServiceProvider = DoubleCheck.provider(SingletonPurchaseModule_ProvidePurchaseServiceFactory.create((Provider) currentUserSessionInteractorProvider));
      this.purchasesProvider = ViewModelModule_PurchasesFactory.create(viewModelModuleParam, providePurchaseServiceProvider);
      // Unread counts are cached and share the single chat manager and user scope with chat code.
      this.unreadUseCaseProvider = DoubleCheck.provider(UnreadUseCase_Factory.create(provideChatManagerProvider, provideUserScopeServiceProvider));
      this.provideAdsRepositoryProvider = DoubleCheck.provider((Provider) AdsStorage_Factory.create());
      // Not cached: each get builds a loader over the single ads repository and shared
      // preferences.
      this.loadAdSlotsUseCaseProvider = LoadAdSlotsUseCase_Factory.create(provideAdsRepositoryProvider, parlorPreferencesProvider);
      // Each tracker pair follows the pattern used for chat: an unscoped tracker over the
      // analytics-provider set, then a cached binding that makes it one shared instance.
      this.callTrackerProvider = CallTracker_Factory.create(setOfAnalyticsProvider);
      this.provideCallAnalyticsProvider = DoubleCheck.provider((Provider) callTrackerProvider);
      this.friendsTrackerProvider = FriendsTracker_Factory.create(setOfAnalyticsProvider);
      this.provideFriendsAnalyticsProvider = DoubleCheck.provider((Provider) friendsTrackerProvider);
      this.historyTrackerProvider = HistoryTracker_Factory.create(setOfAnalyticsProvider);
      this.provideHistoryAnalyticsProvider = DoubleCheck.provider((Provider) historyTrackerProvider);
      this.homePageTrackerProvider = HomePageTracker_Factory.create(setOfAnalyticsProvider);
      this.provideHomePageAnalyticsProvider = DoubleCheck.provider((Provider) homePageTrackerProvider);
      this.onboardingTrackerProvider = OnboardingTracker_Factory.create(setOfAnalyticsProvider);
      this.provideOnboardingAnalyticsProvider = DoubleCheck.provider((Provider) onboardingTrackerProvider);
      this.premiumTrackerProvider = PremiumTracker_Factory.create(setOfAnalyticsProvider);
      this.providePremiumAnalyticsProvider = DoubleCheck.provider((Provider) premiumTrackerProvider);
      this.profileTrackerProvider = ProfileTracker_Factory.create(setOfAnalyticsProvider);
      this.provideProfileAnalyticsProvider = DoubleCheck.provider((Provider) profileTrackerProvider);
      // The repo receives all eight cached trackers plus the analytics-provider set; every tracker
      // line above must run first.
      this.analyticsRepoProvider = AnalyticsRepo_Factory.create(provideCallAnalyticsProvider, provideChatAnalyticsProvider, provideFriendsAnalyticsProvider, provideHistoryAnalyticsProvider, provideHomePageAnalyticsProvider, provideOnboardingAnalyticsProvider, providePremiumAnalyticsProvider, provideProfileAnalyticsProvider, setOfAnalyticsProvider);
      // One analytics service for the whole graph; the dashboard, onboarding and call use cases
      // below all read from it.
      this.provideAnalyticsServiceProvider = DoubleCheck.provider((Provider) analyticsRepoProvider);
      // Both use cases are not cached: each get creates a new one over the single analytics
      // service.
      this.dashboardAnalyticsUseCaseProvider = DashboardAnalyticsUseCase_Factory.create(provideAnalyticsServiceProvider);
      this.onboardingAnalyticsUseCaseProvider = OnboardingAnalyticsUseCase_Factory.create(provideAnalyticsServiceProvider);
      // Seven inputs, each assigned earlier; the raw cast passes the session interactor provider
      // in the type the factory expects.
      this.dashboardViewModelProvider = DashboardViewModel_Factory.create((Provider) currentUserSessionInteractorProvider, bindUserManagerProvider, unreadUseCaseProvider, loadAdSlotsUseCaseProvider, dashboardAnalyticsUseCaseProvider, onboardingAnalyticsUseCaseProvider, chatsUseCaseProvider);
      // This and the following view-model providers are not cached, so each get makes a new view
      // model while their cached inputs are shared.
      this.viewProfileProvider = ViewModelModule_ViewProfileFactory.create(viewModelModuleParam, dashboardAnalyticsUseCaseProvider);
      this.callAnalyticsUseCaseProvider = CallAnalyticsUseCase_Factory.create(provideAnalyticsServiceProvider);
      this.topicCallProvider = ViewModelModule_TopicCallFactory.create(viewModelModuleParam, callAnalyticsUseCaseProvider, chatsUseCaseProvider);
      this.provideChatNotificationsProvider = DoubleCheck.provider(NotificationModule_ProvideChatNotificationsFactory.create(notificationModuleParam, setContextProvider));
      // The chat view model takes a new ChatsUseCase per instance plus cached profile and chat
      // trackers, chat notifications and the image upload service.
      this.chatProvider = ViewModelModule_ChatFactory.create(viewModelModuleParam, chatsUseCaseProvider, provideProfileAnalyticsProvider, provideChatAnalyticsProvider, provideChatNotificationsProvider, provideImageUploadServiceProvider);
      this.chatsListProvider = ViewModelModule_ChatsListFactory.create(viewModelModuleParam, chatsUseCaseProvider, dashboardAnalyticsUseCaseProvider);
      this.friendsProvider = ViewModelModule_FriendsFactory.create(viewModelModuleParam, dashboardAnalyticsUseCaseProvider);
      // One remote-config service; the purchase repository on the next line reads it.
      this.provideRemoteConfigServiceProvider = DoubleCheck.provider((Provider) RemoteConfigRepository_Factory.create());
      this.purchaseRepositoryProvider = PurchaseRepository_Factory.create(setContextProvider, provideRemoteConfigServiceProvider, providePremiumAnalyticsProvider);
      // Caches the first PurchaseRepository behind the PurchaseService binding, so every purchase
      // consumer sees one repository.
      this.providePurchaseServiceProvider2 = DoubleCheck.provider((Provider) purchaseRepositoryProvider);
      this.purchaseProvider = ViewModelModule_PurchaseFactory.create(viewModelModuleParam, providePurchaseServiceProvider2, providePremiumAnalyticsProvider);
      this.premiumUseCaseProvider = PremiumUseCase_Factory.create(providePurchaseServiceProvider2);
      this.hasPremiumProvider = ViewModelModule_HasPremiumFactory.create(viewModelModuleParam, premiumUseCaseProvider);
      this.authenticationServiceImplProvider = AuthenticationServiceImpl_Factory.create(setContextProvider, provideParseServiceProvider);
      // Caches one AuthenticationServiceImpl; the authentication view model on the next line
      // receives it.
      this.provideAuthServiceProvider = DoubleCheck.provider((Provider) authenticationServiceImplProvider);
      this.authProvider = ViewModelModule_AuthFactory.create(viewModelModuleParam, provideAuthServiceProvider, onboardingAnalyticsUseCaseProvider);
      // One user repository, shared by the own-profile view model, topic-room storage and the
      // subcomponent's premium check.
      this.provideUserRepositoryProvider = DoubleCheck.provider((Provider) UserStorage_Factory.create());
      this.ownProfileProvider = ViewModelModule_OwnProfileFactory.create(viewModelModuleParam, provideLocaleServiceProvider, provideUserRepositoryProvider, onboardingAnalyticsUseCaseProvider);
      this.directCallProvider = ViewModelModule_DirectCallFactory.create(viewModelModuleParam, dashboardAnalyticsUseCaseProvider, callAnalyticsUseCaseProvider);
      // Maps each of the thirteen view-model classes to its unscoped provider; the size argument
      // matches the number of put calls, and a new view model needs both a put and a matching
      // count.
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(13).put(DiagnosticsViewModel.class, (Provider) diagnosticsProvider).put(PurchasesViewModel.class, (Provider) purchasesProvider).put(DashboardViewModel.class, (Provider) dashboardViewModelProvider).put(ViewProfileViewModel.class, (Provider) viewProfileProvider).put(TopicCallViewModel.class, (Provider) topicCallProvider).put(ChatViewModel.class, (Provider) chatProvider).put(ChatsListViewModel.class, (Provider) chatsListProvider).put(FriendsViewModel.class, (Provider) friendsProvider).put(PremiumViewModel.class, (Provider) purchaseProvider).put(HasPremiumViewModel.class, (Provider) hasPremiumProvider).put(AuthorizedViewModel.class, (Provider) authProvider).put(OwnProfileViewModel.class, (Provider) ownProfileProvider).put(DirectCallViewModel.class, (Provider) directCallProvider).build();
      // One composite factory over the map; every fragment and activity that receives a general
      // view-model factory gets this instance.
      this.compositeViewModelFactoryProvider = DoubleCheck.provider(CompositeViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
      this.provideDeeplinkManagerProvider = DoubleCheck.provider(DeeplinkModule_ProvideDeeplinkManagerFactory.create(deeplinkModuleParam));
      this.provideUserAgentInterceptorProvider = DoubleCheck.provider(OkHttpModule_ProvideUserAgentInterceptorFactory.create(okHttpModuleParam));
      // Takes the user-agent interceptor from the line above and builds a client separate from the
      // API client.
      this.provideOkHttpClientProvider = DoubleCheck.provider(OkHttpModule_ProvideOkHttpClientFactory.create(okHttpModuleParam, provideUserAgentInterceptorProvider));
      this.provideParseApiProvider = DoubleCheck.provider(RetrofitModule_ProvideParseApiFactory.create(retrofitModuleParam, provideOkHttpClientProvider));
      // Topic-room storage combines ParseApi with the single user repository; it is then cached as
      // the TopicRoomsRepository.
      this.topicRoomsStorageProvider = TopicRoomsStorage_Factory.create(provideParseApiProvider, provideUserRepositoryProvider);
      this.provideTopicRoomsRepositoryProvider = DoubleCheck.provider((Provider) topicRoomsStorageProvider);
      // Uses the cached PurchaseService, so the StateFlow reflects that one repository.
      this.provideHasPremiumStateFlowProvider = DoubleCheck.provider(AppModule_ProvideHasPremiumStateFlowFactory.create(appModuleParam, providePurchaseServiceProvider2));
      this.provideMobileAdsConsentManagerProvider = DoubleCheck.provider(MobileAdsConsentModule_ProvideMobileAdsConsentManagerFactory.create(mobileAdsConsentModuleParam, setContextProvider));
      // The notification helpers are cached; MessagingServiceFCM receives all of them, and chat
      // notifications also reach the chat view model.
      this.directCallNotificationsProvider = DoubleCheck.provider(NotificationModule_DirectCallNotificationsFactory.create(notificationModuleParam, setContextProvider));
      this.provideNewsNotificationsProvider = DoubleCheck.provider(NotificationModule_ProvideNewsNotificationsFactory.create(notificationModuleParam, setContextProvider));
      this.provideCelebrityOnlineNotificationsProvider = DoubleCheck.provider(NotificationModule_ProvideCelebrityOnlineNotificationsFactory.create(notificationModuleParam, setContextProvider));
      this.setNavigator = setNavigatorParam;
    }

    /**
     * Builds a new ChatsUseCase directly from the single scope and chat manager, outside any
     * provider; userService() calls it on every request.
     */
    private ChatsUseCase chatsUseCase() {
      return new ChatsUseCase(provideUserScopeServiceProvider.get(), provideChatManagerProvider.get());
    }

    /**
     * A new RelationInteractor per call, each wrapping the same cached relation service.
     */
    private RelationInteractor relationInteractor() {
      return RelationInteractor_Factory.newInstance(providerUsersRelationServiceProvider.get());
    }

    /**
     * A new CacheInteractor per call around the single cache manager.
     */
    private CacheInteractor cacheInteractor() {
      return CacheInteractor_Factory.newInstance(bindCacheManagerProvider.get());
    }

    /**
     * Builds a new PreferenceStorage from the stored Context on each call, apart from the cached
     * bindSettingsProvider instance; the menu Presenter uses this.
     */
    private PreferenceStorage preferenceStorage() {
      return new PreferenceStorage(setContext);
    }

    @Override
    public Set<IApplicationListener> applicationListeners() {
      // Each of the three listeners is cached, so repeated calls return sets holding the same
      // objects; ImmutableSet keeps the given order.
      return ImmutableSet.<IApplicationListener>of(provideCrashlyticsListenerProvider.get(), provideFirebaseListenerProvider.get(), provideOkHttpModuleListenerProvider.get());
    }

    @Override
    public IUserInteractor provideUserInfoInteractor() {
      // Returns the single cached interactor, not a new one.
      return bindUserManagerProvider2.get();
    }

    @Override
    public IUsersManager userService() {
      // Builds a fresh IUsersManager on every call straight from the module's static methods, with
      // a new ParseUserController and new ChatsUseCase, so it is never the instance cached
      // consumers hold.
      return UserInfoModule_BindUserManagerFactory.bindUserManager(userInfoModule, UserInfoModule_ProvideParseUserServiceFactory.provideParseUserService(userInfoModule), chatsUseCase());
    }

    @Override
    public ParlorApi parlorApi() {
      // This and the API getters below return the cached API objects, so every caller shares the
      // same client-backed instance.
      return provideParlorApiProvider.get();
    }

    @Override
    public PunsApi punsApi() {
      return providePunsApiProvider.get();
    }

    @Override
    public UserProfileApi userProfileApi() {
      return provideUserProfileApiProvider.get();
    }

    @Override
    public ImageUploadService imageUploadApi() {
      return provideImageUploadServiceProvider.get();
    }

    @Override
    public DeleteAccountApi deleteAccountApi() {
      return provideDeleteAccountApiProvider.get();
    }

    @Override
    public IAnalyticsTracker analyticsTracker() {
      // Cached tracker built from the app Context by the separate-behaviour module.
      return provideAnalyticsTrackerProvider.get();
    }

    @Override
    public IUsersRelationController usersRelationService() {
      return providerUsersRelationServiceProvider.get();
    }

    @Override
    public IParsePersonalContactController parsePersonalContactService() {
      return providerParsePersonalContactServiceProvider.get();
    }

    @Override
    public ContactRepository contactRepository() {
      return providerContactRepositoryProvider.get();
    }

    @Override
    public ICurrentUserManager currentUserManager() {
      return provideCurrentUserManagerProvider.get();
    }

    @Override
    public CurrentParseDBUserManager currentParseUserManager() {
      return provideParseServiceProvider.get();
    }

    @Override
    public ICallHistoryService callHistoryService() {
      return provideCallHistoryServiceProvider.get();
    }

    @Override
    public ISettingsService settings() {
      return provideSettingsServiceProvider.get();
    }

    @Override
    public IProfanityFilter profanityFilter() {
      return providerProfanityFilterProvider.get();
    }

    @Override
    public ILocaleService localeService() {
      return provideLocaleServiceProvider.get();
    }

    @Override
    public IReportIterator reportService() {
      return provideReportServiceProvider.get();
    }

    @Override
    public INetworkStateReceiver provideNetworkReceiver() {
      return provideNetworkStateReceiverProvider.get();
    }

    @Override
    public IApiManager provideApiManager() {
      return provideApiManagerProvider.get();
    }

    @Override
    public IRelationInteractor provideRalationInteractor() {
      // New interactor per call; see relationInteractor().
      return relationInteractor();
    }

    @Override
    public ICacheManager provideIUserCacheManager() {
      // Returns the same cached instance that cacheInteractor() wraps.
      return bindCacheManagerProvider.get();
    }

    @Override
    public ICacheInteractor provideICacheInteractor() {
      return cacheInteractor();
    }

    @Override
    public DatabaseReference provideFireBase() {
      return provideRootDataProvider.get();
    }

    @Override
    public ParseConfig provideParseConfig() {
      // Not cached: each call returns a new ParseConfigManager.
      return new ParseConfigManager();
    }

    @Override
    public FirebaseAuth provideFirebaseAuth() {
      return provideFirebaseAuthProvider.get();
    }

    @Override
    public FirebaseAnalytics provideFirebaseAnalytics() {
      return provideFirebaseAnalyticsProvider.get();
    }

    @Override
    public SettingsStorage provideSettingsStorage() {
      return bindSettingsProvider.get();
    }

    @Override
    public IFirebaseDatabaseManager provideFirebaseDataBaseManager() {
      return bindFirebaseDataBaseManagerProvider.get();
    }

    @Override
    public CallStorage callStorage() {
      return callStorageProvider.get();
    }

    @Override
    public CallEventsLog callEventsLog() {
      return callEventLogProvider.get();
    }

    @Override
    public AdEventsLog adEventsLog() {
      return adEventsLogProvider.get();
    }

    @Override
    public IceServersLog iceServersLog() {
      return iseServersProvider.get();
    }

    @Override
    public ViewModelProvider.Factory viewModelProviderFactory() {
      // Returns the single composite factory, which creates a new view model for any of the
      // thirteen mapped classes.
      return compositeViewModelFactoryProvider.get();
    }

    @Override
    public NotificationService notificationService() {
      return provideNotificationServiceProvider.get();
    }

    @Override
    public UserScope scope() {
      // The same UserScope instance the chat context, chat manager and unread counts use.
      return provideUserScopeServiceProvider.get();
    }

    @Override
    public IChatManager chatManager() {
      return provideChatManagerProvider.get();
    }

    @Override
    public DeeplinkManager deeplinkManager() {
      return provideDeeplinkManagerProvider.get();
    }

    @Override
    public PurchaseService purchaseService() {
      // The cached PurchaseService, distinct from the IPurchaseManager behind
      // providePurchaseServiceProvider.
      return providePurchaseServiceProvider2.get();
    }

    @Override
    public AnalyticsService analyticsService() {
      return provideAnalyticsServiceProvider.get();
    }

    @Override
    public AdsRepository adsRepository() {
      return provideAdsRepositoryProvider.get();
    }

    @Override
    public UserRepository userRepository() {
      return provideUserRepositoryProvider.get();
    }

    @Override
    public TopicRoomsRepository topicRoomsRepository() {
      return provideTopicRoomsRepositoryProvider.get();
    }

    @Override
    public SharedPreferences parlorPreferences() {
      return parlorPreferencesProvider.get();
    }

    @Override
    public StateFlow<Boolean> hasPremiumStateFlow() {
      return provideHasPremiumStateFlowProvider.get();
    }

    /**
     * The body is empty, so this call sets nothing on the app.
     */
    @Override
    public void inject(ParlorApp app) {
    }

    @Override
    public AppSubComponent plusApp() {
      // A new subcomponent on each call; its own view-model providers are not shared between
      // instances, while everything it reads from the root is.
      return new AppSubComponentImpl(appComponentImpl);
    }

    @Override
    public Context provideContext() {
      // Returns the Context passed to the builder, not one resolved through setContextProvider.
      return setContext;
    }

    @Override
    public INavigator provideNavigator() {
      // Returns the navigator given to the builder.
      return setNavigator;
    }
  }

  /**
   * Scoped under the root: adds providers for ads, topic-room and dashboard-analytics view models,
   * fills fields of screens and services, and spawns the four small components.
   */
  private static final class AppSubComponentImpl implements AppSubComponent {
    /**
     * Read for every dependency this subcomponent does not create itself.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Handed to child components so they can call this subcomponent's factory helpers.
     */
    private final AppSubComponentImpl appSubComponentImpl = this;

    /**
     * Not cached: each get builds a use case over the root's single premium StateFlow.
     */
    private Provider<HasPremiumUseCase> hasPremiumUseCaseProvider;

    private Provider<HasPremiumParseUserUseCase> hasPremiumParseUserUseCaseProvider;

    private Provider<GetAdSlotByKeyUseCase> getAdSlotByKeyUseCaseProvider;

    /**
     * Not cached: each get builds a new ads view model; ViewModelFactory wrappers below hand this
     * provider out.
     */
    private Provider<AdsViewModel> adsViewModelProvider;

    private Provider<LoadTopicRoomsUseCase> loadTopicRoomsUseCaseProvider;

    private Provider<TopicRoomsViewModel> topicRoomsViewModelProvider;

    private Provider<DashboardAnalyticsViewModel> dashboardAnalyticsViewModelProvider;

    private AppSubComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

      // initialize() must run before any inject or helper method, since those read the provider
      // fields it assigns.
      initialize();
    }

    /**
     * Each call wraps the same provider in a new ViewModelFactory, so every injected fragment gets
     * its own factory while instance creation stays with the provider.
     */
    private ViewModelFactory<AdsViewModel> viewModelFactoryOfAdsViewModel() {
      return new ViewModelFactory<AdsViewModel>(adsViewModelProvider);
    }

    private ViewModelFactory<TopicRoomsViewModel> viewModelFactoryOfTopicRoomsViewModel() {
      return new ViewModelFactory<TopicRoomsViewModel>(topicRoomsViewModelProvider);
    }

    private ViewModelFactory<DashboardAnalyticsViewModel> viewModelFactoryOfDashboardAnalyticsViewModel(
        ) {
      return new ViewModelFactory<DashboardAnalyticsViewModel>(dashboardAnalyticsViewModelProvider);
    }

    /**
     * A new Presenter per injection, using the single user interactor and API manager and a new
     * PreferenceStorage.
     */
    private Presenter presenter() {
      return new Presenter(appComponentImpl.bindUserManagerProvider2.get(), appComponentImpl.provideApiManagerProvider.get(), appComponentImpl.preferenceStorage());
    }

    private DirectCallPresenter directCallPresenter() {
      // A new presenter per injection, built with a new ParseConfigManager and the root's cached
      // history service, database manager, call storage and current-user manager.
      return DirectCallPresenter_Factory.newInstance(appComponentImpl.provideCallHistoryServiceProvider.get(), appComponentImpl.bindFirebaseDataBaseManagerProvider.get(), new ParseConfigManager(), appComponentImpl.callStorageProvider.get(), appComponentImpl.provideCurrentUserManagerProvider.get());
    }

    private ViewModelFactory<DirectCallViewModel> viewModelFactoryOfDirectCallViewModel() {
      // Wraps the root's unscoped direct-call provider, so the activity can build its own view
      // model.
      return new ViewModelFactory<DirectCallViewModel>(appComponentImpl.directCallProvider);
    }

    private BugReportPresenter bugReportPresenter() {
      // A new presenter per dialog injection, using the root navigator, current-user manager and
      // report service.
      return new BugReportPresenter(appComponentImpl.setNavigator, appComponentImpl.provideCurrentUserManagerProvider.get(), appComponentImpl.provideReportServiceProvider.get());
    }

    private ViewModelFactory<FriendsViewModel> viewModelFactoryOfFriendsViewModel() {
      // Shared by FriendsFragment and the friends tab fragment; each call still makes a new
      // wrapper.
      return new ViewModelFactory<FriendsViewModel>(appComponentImpl.friendsProvider);
    }

    private void initialize() {
      // The two premium use cases must be assigned before the ads and topic-room view models,
      // which take them as inputs.
      this.hasPremiumUseCaseProvider = HasPremiumUseCase_Factory.create(appComponentImpl.provideHasPremiumStateFlowProvider);
      this.hasPremiumParseUserUseCaseProvider = HasPremiumParseUserUseCase_Factory.create(appComponentImpl.provideUserRepositoryProvider);
      // Not cached: each get creates a new lookup over the root's shared preferences.
      this.getAdSlotByKeyUseCaseProvider = GetAdSlotByKeyUseCase_Factory.create(appComponentImpl.parlorPreferencesProvider);
      // Combines the root's consent manager and ad-slot loader with the three use cases above;
      // each new ads view model gets new use-case objects.
      this.adsViewModelProvider = AdsViewModel_Factory.create(appComponentImpl.provideMobileAdsConsentManagerProvider, hasPremiumUseCaseProvider, hasPremiumParseUserUseCaseProvider, appComponentImpl.loadAdSlotsUseCaseProvider, getAdSlotByKeyUseCaseProvider);
      // The topic-room loader must exist before the topic-room view model on the next line.
      this.loadTopicRoomsUseCaseProvider = LoadTopicRoomsUseCase_Factory.create(appComponentImpl.provideTopicRoomsRepositoryProvider);
      // Reuses the same use-case providers as the ads view model, so both view models read the
      // same premium state and ad slots.
      this.topicRoomsViewModelProvider = TopicRoomsViewModel_Factory.create(appComponentImpl.provideMobileAdsConsentManagerProvider, hasPremiumUseCaseProvider, hasPremiumParseUserUseCaseProvider, loadTopicRoomsUseCaseProvider, getAdSlotByKeyUseCaseProvider);
      // Built from the root's unscoped dashboard use case, so each view model gets a new use case
      // over the single analytics service.
      this.dashboardAnalyticsViewModelProvider = DashboardAnalyticsViewModel_Factory.create(appComponentImpl.dashboardAnalyticsUseCaseProvider);
    }

    @Override
    public CallHistoryComponent plusCallHistoryComponent() {
      // Each plus method creates a new child that holds this subcomponent and the root.
      return new CallHistoryComponentImpl(appComponentImpl, appSubComponentImpl);
    }

    @Override
    public FiendsComponent plusFiendsComponent() {
      return new FiendsComponentImpl(appComponentImpl, appSubComponentImpl);
    }

    @Override
    public ProfileNameComponent plusProfileNameComponent() {
      return new ProfileNameComponentImpl(appComponentImpl, appSubComponentImpl);
    }

    @Override
    public TopicComponent plusTopicComponent() {
      return new TopicComponentImpl(appComponentImpl, appSubComponentImpl);
    }

    @Override
    public void inject(TopicsFragment topicsFragment) {
      injectTopicsFragment(topicsFragment);
    }

    @Override
    public void inject(FriendsFragment friendsFragment) {
      injectFriendsFragment(friendsFragment);
    }

    @Override
    public void inject(FavoriteFragment favoriteFragment) {
      injectFavoriteFragment(favoriteFragment);
    }

    @Override
    public void inject(HistoryFragment historyFragment) {
      injectHistoryFragment(historyFragment);
    }

    @Override
    public void inject(MenuFragment menuFragment) {
      injectMenuFragment(menuFragment);
    }

    @Override
    public void inject(NavigationService navigationService) {
      injectNavigationService(navigationService);
    }

    /**
     * The body is empty, so this presenter receives nothing here.
     */
    @Override
    public void inject(CelebrityProfilePresenter presenter) {
    }

    /**
     * The body is empty; instances for DirectCallActivity come from directCallPresenter() instead.
     */
    @Override
    public void inject(DirectCallPresenter directCallPresenter) {
    }

    @Override
    public void inject(DirectCallActivity directCallActivity) {
      injectDirectCallActivity(directCallActivity);
    }

    @Override
    public void inject(ParlorPusherService parlorPusherService) {
      injectParlorPusherService(parlorPusherService);
    }

    @Override
    public void inject(MessagingServiceFCM messagingServiceFCM) {
      injectMessagingServiceFCM(messagingServiceFCM);
    }

    @Override
    public void inject(DashboardActivity activity) {
      injectDashboardActivity(activity);
    }

    @Override
    public void inject(InCalBugReportDialog inCalBugReportDialog) {
      injectInCalBugReportDialog(inCalBugReportDialog);
    }

    @Override
    public void inject(DiagnosticsFragment fragment) {
      injectDiagnosticsFragment(fragment);
    }

    @Override
    public void inject(PurchasesActivity activity) {
      injectPurchasesActivity(activity);
    }

    @Override
    public void inject(PremiumActivity activity) {
      injectPremiumActivity(activity);
    }

    private TopicsFragment injectTopicsFragment(TopicsFragment instance) {
      // The shared composite factory goes in first; the fields below add per-injection factory
      // wrappers.
      BaseFragment_MembersInjector.injectVmFactory(instance, appComponentImpl.compositeViewModelFactoryProvider.get());
      TopicsFragment_MembersInjector.injectAdsVmFactory(instance, viewModelFactoryOfAdsViewModel());
      TopicsFragment_MembersInjector.injectTopicRoomsVmFactory(instance, viewModelFactoryOfTopicRoomsViewModel());
      TopicsFragment_MembersInjector.injectAnalyticsViewModelFactory(instance, viewModelFactoryOfDashboardAnalyticsViewModel());
      TopicsFragment_MembersInjector.injectNavigator(instance, appComponentImpl.setNavigator);
      // A new RoomsAdapter is created for every injection, so fragments never share an adapter.
      TopicsFragment_MembersInjector.injectRoomsAdapter(instance, new RoomsAdapter());
      // The cached key-value storage, the same one that backs call storage.
      TopicsFragment_MembersInjector.injectKeyValueStorage(instance, appComponentImpl.keyValueStorageProvider.get());
      return instance;
    }

    private FriendsFragment injectFriendsFragment(FriendsFragment instance) {
      BaseFragment_MembersInjector.injectVmFactory(instance, appComponentImpl.compositeViewModelFactoryProvider.get());
      // Receives its own friends factory alongside the general composite factory.
      FriendsFragment_MembersInjector.injectViewmodelFactory(instance, viewModelFactoryOfFriendsViewModel());
      return instance;
    }

    private FavoriteFragment injectFavoriteFragment(FavoriteFragment instance) {
      // Only the general view-model factory is set for this fragment.
      BaseFragment_MembersInjector.injectVmFactory(instance, appComponentImpl.compositeViewModelFactoryProvider.get());
      return instance;
    }

    private HistoryFragment injectHistoryFragment(HistoryFragment instance) {
      BaseFragment_MembersInjector.injectVmFactory(instance, appComponentImpl.compositeViewModelFactoryProvider.get());
      HistoryFragment_MembersInjector.injectAnalyticsViewModelFactory(instance, viewModelFactoryOfDashboardAnalyticsViewModel());
      return instance;
    }

    private MenuFragment injectMenuFragment(MenuFragment instance) {
      BaseFragment_MembersInjector.injectVmFactory(instance, appComponentImpl.compositeViewModelFactoryProvider.get());
      // Each menu fragment injection builds a new Presenter through presenter().
      MenuFragment_MembersInjector.injectMPresenter(instance, presenter());
      return instance;
    }

    private NavigationService injectNavigationService(NavigationService instance) {
      // The service receives only the navigator.
      NavigationService_MembersInjector.injectNavigator(instance, appComponentImpl.setNavigator);
      return instance;
    }

    private DirectCallActivity injectDirectCallActivity(DirectCallActivity instance) {
      // Each activity injection gets a new DirectCallPresenter and a new direct-call factory
      // wrapper.
      DirectCallActivity_MembersInjector.injectDirectCallPresenter(instance, directCallPresenter());
      DirectCallActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfDirectCallViewModel());
      return instance;
    }

    private ParlorPusherService injectParlorPusherService(ParlorPusherService instance) {
      // All five values are cached in the root, so every service instance shares the same storage,
      // logs and analytics objects.
      ParlorPusherService_MembersInjector.injectCurrentUserManager(instance, appComponentImpl.provideCurrentUserManagerProvider.get());
      ParlorPusherService_MembersInjector.injectSettingsStorage(instance, appComponentImpl.bindSettingsProvider.get());
      ParlorPusherService_MembersInjector.injectCallEventsLog(instance, appComponentImpl.callEventLogProvider.get());
      ParlorPusherService_MembersInjector.injectIceServersLog(instance, appComponentImpl.iseServersProvider.get());
      ParlorPusherService_MembersInjector.injectFirebaseAnalytics(instance, appComponentImpl.provideFirebaseAnalyticsProvider.get());
      return instance;
    }

    private MessagingServiceFCM injectMessagingServiceFCM(MessagingServiceFCM instance) {
      MessagingServiceFCM_MembersInjector.injectNavigator(instance, appComponentImpl.setNavigator);
      // The notification service and the four notification helpers are cached root instances,
      // shared across every service instance.
      MessagingServiceFCM_MembersInjector.injectService(instance, appComponentImpl.provideNotificationServiceProvider.get());
      MessagingServiceFCM_MembersInjector.injectChatNotification(instance, appComponentImpl.provideChatNotificationsProvider.get());
      MessagingServiceFCM_MembersInjector.injectDirectCallNotification(instance, appComponentImpl.directCallNotificationsProvider.get());
      MessagingServiceFCM_MembersInjector.injectNewsNotification(instance, appComponentImpl.provideNewsNotificationsProvider.get());
      MessagingServiceFCM_MembersInjector.injectCelebrityOnlineNotification(instance, appComponentImpl.provideCelebrityOnlineNotificationsProvider.get());
      return instance;
    }

    private DashboardActivity injectDashboardActivity(DashboardActivity instance) {
      // The deeplink manager is one instance for the whole graph.
      DashboardActivity_MembersInjector.injectDeeplinkManager(instance, appComponentImpl.provideDeeplinkManagerProvider.get());
      DashboardActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.compositeViewModelFactoryProvider.get());
      // A new ads factory wrapper per injection, over the subcomponent's unscoped ads provider.
      DashboardActivity_MembersInjector.injectAdsVmFactory(instance, viewModelFactoryOfAdsViewModel());
      return instance;
    }

    private InCalBugReportDialog injectInCalBugReportDialog(InCalBugReportDialog instance) {
      // Each dialog injection builds a new BugReportPresenter.
      InCalBugReportDialog_MembersInjector.injectPresenter(instance, bugReportPresenter());
      return instance;
    }

    private DiagnosticsFragment injectDiagnosticsFragment(DiagnosticsFragment instance) {
      // The diagnostics fragment gets the general factory, whose map contains
      // DiagnosticsViewModel.
      DiagnosticsFragment_MembersInjector.injectFactory(instance, appComponentImpl.compositeViewModelFactoryProvider.get());
      return instance;
    }

    private PurchasesActivity injectPurchasesActivity(PurchasesActivity instance) {
      // PurchasesViewModel is reached through the general factory's map.
      PurchasesActivity_MembersInjector.injectFactory(instance, appComponentImpl.compositeViewModelFactoryProvider.get());
      return instance;
    }

    private PremiumActivity injectPremiumActivity(PremiumActivity instance) {
      // PremiumViewModel is reached through the same shared factory.
      PremiumActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.compositeViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Child of the subcomponent for the call-history tab: gives a new presenter and fills the tab
   * fragment's factory fields.
   */
  private static final class CallHistoryComponentImpl implements CallHistoryComponent {
    private final AppComponentImpl appComponentImpl;

    private final AppSubComponentImpl appSubComponentImpl;

    private final CallHistoryComponentImpl callHistoryComponentImpl = this;

    private CallHistoryComponentImpl(AppComponentImpl appComponentImpl,
        AppSubComponentImpl appSubComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.appSubComponentImpl = appSubComponentImpl;

    }

    @Override
    public TabCallHistoryPresenter getPresenter() {
      // A new presenter per call, using the root navigator, cached call-history service and cached
      // user interactor.
      return new TabCallHistoryPresenter(appComponentImpl.setNavigator, appComponentImpl.provideCallHistoryServiceProvider.get(), appComponentImpl.bindUserManagerProvider2.get());
    }

    @Override
    public void injectMembers(TabCallHistoryFragment fragment) {
      // Delegates to the private method, which sets three factories.
      injectTabCallHistoryFragment(fragment);
    }

    private TabCallHistoryFragment injectTabCallHistoryFragment(TabCallHistoryFragment instance) {
      // The ads and analytics factories come from the parent subcomponent's helpers, so their view
      // models use the parent's use-case providers.
      CustomBaseDiMvpFragment_MembersInjector.injectVmFactory(instance, appComponentImpl.compositeViewModelFactoryProvider.get());
      TabCallHistoryFragment_MembersInjector.injectAdsVmFactory(instance, appSubComponentImpl.viewModelFactoryOfAdsViewModel());
      TabCallHistoryFragment_MembersInjector.injectAnalyticsViewModelFactory(instance, appSubComponentImpl.viewModelFactoryOfDashboardAnalyticsViewModel());
      return instance;
    }
  }

  /**
   * Child of the subcomponent for the friends tab: gives a presenter and fills the tab fragment's
   * factories.
   */
  private static final class FiendsComponentImpl implements FiendsComponent {
    private final AppComponentImpl appComponentImpl;

    private final AppSubComponentImpl appSubComponentImpl;

    private final FiendsComponentImpl fiendsComponentImpl = this;

    private FiendsComponentImpl(AppComponentImpl appComponentImpl,
        AppSubComponentImpl appSubComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.appSubComponentImpl = appSubComponentImpl;

    }

    @Override
    public FriendsTabPresenter getPresenter() {
      // A new presenter per call over the cached relation, personal-contact and contact-repository
      // instances plus the navigator.
      return new FriendsTabPresenter(appComponentImpl.setNavigator, appComponentImpl.providerUsersRelationServiceProvider.get(), appComponentImpl.providerParsePersonalContactServiceProvider.get(), appComponentImpl.providerContactRepositoryProvider.get());
    }

    @Override
    public void injectMembers(FriendsTabFragment fragment) {
      injectFriendsTabFragment(fragment);
    }

    private FriendsTabFragment injectFriendsTabFragment(FriendsTabFragment instance) {
      CustomBaseDiMvpFragment_MembersInjector.injectVmFactory(instance, appComponentImpl.compositeViewModelFactoryProvider.get());
      // Ads and friends factories come from the parent subcomponent; each call makes new wrappers.
      FriendsTabFragment_MembersInjector.injectAdsVmFactory(instance, appSubComponentImpl.viewModelFactoryOfAdsViewModel());
      FriendsTabFragment_MembersInjector.injectFriendsVmFactory(instance, appSubComponentImpl.viewModelFactoryOfFriendsViewModel());
      return instance;
    }
  }

  /**
   * Child of the subcomponent for editing the profile name: builds the fragment's presenter and
   * own-profile view-model factory.
   */
  private static final class ProfileNameComponentImpl implements ProfileNameComponent {
    private final AppComponentImpl appComponentImpl;

    private final AppSubComponentImpl appSubComponentImpl;

    private final ProfileNameComponentImpl profileNameComponentImpl = this;

    private ProfileNameComponentImpl(AppComponentImpl appComponentImpl,
        AppSubComponentImpl appSubComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.appSubComponentImpl = appSubComponentImpl;

    }

    private EditProfileNamePresenter editProfileNamePresenter() {
      // A new presenter per injection, using the cached user interactor, API manager and
      // current-user manager.
      return new EditProfileNamePresenter(appComponentImpl.bindUserManagerProvider2.get(), appComponentImpl.provideApiManagerProvider.get(), appComponentImpl.provideCurrentUserManagerProvider.get());
    }

    private ViewModelFactory<OwnProfileViewModel> viewModelFactoryOfOwnProfileViewModel() {
      // Wraps the root's unscoped own-profile provider, so each factory can build its own view
      // model.
      return new ViewModelFactory<OwnProfileViewModel>(appComponentImpl.ownProfileProvider);
    }

    @Override
    public void injectMembers(EditProfileNameFragment fragment) {
      injectEditProfileNameFragment(fragment);
    }

    private EditProfileNameFragment injectEditProfileNameFragment(EditProfileNameFragment instance) {
      // The presenter is set before the view-model factory; both are new for each fragment.
      EditProfileNameFragment_MembersInjector.injectMPresenter(instance, editProfileNamePresenter());
      EditProfileNameFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfOwnProfileViewModel());
      return instance;
    }
  }

  /**
   * Child of the subcomponent for the topic settings screen: gives a filters presenter and fills
   * the settings fragment's factories.
   */
  private static final class TopicComponentImpl implements TopicComponent {
    private final AppComponentImpl appComponentImpl;

    private final AppSubComponentImpl appSubComponentImpl;

    private final TopicComponentImpl topicComponentImpl = this;

    private TopicComponentImpl(AppComponentImpl appComponentImpl,
        AppSubComponentImpl appSubComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.appSubComponentImpl = appSubComponentImpl;

    }

    @Override
    public FiltersPresenter getPresenter() {
      // A new presenter per call over the navigator and the cached settings storage, the same
      // PreferenceStorage the pusher service holds.
      return new FiltersPresenter(appComponentImpl.setNavigator, appComponentImpl.bindSettingsProvider.get());
    }

    @Override
    public void injectMembers(TopicsSettingsFragment fragment) {
      injectTopicsSettingsFragment(fragment);
    }

    private TopicsSettingsFragment injectTopicsSettingsFragment(TopicsSettingsFragment instance) {
      CustomBaseDiMvpFragment_MembersInjector.injectVmFactory(instance, appComponentImpl.compositeViewModelFactoryProvider.get());
      // The analytics factory comes from the parent subcomponent, like the one the topics and
      // history fragments receive.
      TopicsSettingsFragment_MembersInjector.injectAnalyticsViewModelFactory(instance, appSubComponentImpl.viewModelFactoryOfDashboardAnalyticsViewModel());
      return instance;
    }
  }
}
