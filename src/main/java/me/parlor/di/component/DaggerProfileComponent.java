/*
 * Builds the profile screens' object graph on top of an AppComponent. The Builder takes the
 * AppComponent, and ProfileComponentImpl wraps some of its accessors as Providers.
 * ProfileSubComponentImpl, made by plusProfile, turns those Providers into use-case and view-model
 * chains and builds presenters and managers on demand. Its inject methods then fill fields of
 * activities, fragments, a dialog and a receiver. Every value taken from the AppComponent passes
 * Dagger's non-null check, so a null dependency throws a NullPointerException where it is
 * requested. The helper methods here create a new presenter, interactor or manager on every call.
 */
package me.parlor.di.component;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.flow.StateFlow;

import me.parlor.analytics.domain.di.OnboardingAnalyticsUseCase;
import me.parlor.analytics.domain.di.OnboardingAnalyticsUseCase_Factory;
import me.parlor.analytics.domain.service.AnalyticsService;
import me.parlor.domain.components.auth.FirebaseAuthManager;
import me.parlor.domain.components.locale.ILocaleService;
import me.parlor.domain.interactors.auth.AuthInteractor;
import me.parlor.domain.model.ViewModelFactory;
import me.parlor.domain.repository.AdsRepository;
import me.parlor.domain.repository.UserRepository;
import me.parlor.domain.usecase.ChatsUseCase;
import me.parlor.domain.usecase.PremiumUseCase;
import me.parlor.domain.usecase.PremiumUseCase_Factory;
import me.parlor.domain.usecase.ads.GetAdSlotByKeyUseCase;
import me.parlor.domain.usecase.ads.GetAdSlotByKeyUseCase_Factory;
import me.parlor.domain.usecase.ads.LoadAdSlotsUseCase;
import me.parlor.domain.usecase.ads.LoadAdSlotsUseCase_Factory;
import me.parlor.domain.usecase.purchase.HasPremiumParseUserUseCase;
import me.parlor.domain.usecase.purchase.HasPremiumParseUserUseCase_Factory;
import me.parlor.domain.usecase.purchase.HasPremiumUseCase;
import me.parlor.domain.usecase.purchase.HasPremiumUseCase_Factory;
import me.parlor.presentation.receiver.ActionReceiver;
import me.parlor.presentation.receiver.ActionReceiver_MembersInjector;
import me.parlor.presentation.ui.base.fragment.BaseFragment_MembersInjector;
import me.parlor.presentation.ui.screens.menu.MenuFragment;
import me.parlor.presentation.ui.screens.menu.MenuFragment_MembersInjector;
import me.parlor.presentation.ui.screens.menu.Presenter;
import me.parlor.presentation.ui.screens.profile.AuthorizedActivity;
import me.parlor.presentation.ui.screens.profile.AuthorizedActivity_MembersInjector;
import me.parlor.presentation.ui.screens.profile.ResetPasswordActivity;
import me.parlor.domain.components.auth.phone.PhoneAuthManager;
import me.parlor.presentation.ui.screens.profile.authrized.phone.PhoneVerificationActivity;
import me.parlor.presentation.ui.screens.profile.authrized.phone.PhoneVerificationActivity_MembersInjector;
import me.parlor.presentation.ui.screens.profile.ResetPasswordActivity_MembersInjector;
import me.parlor.presentation.ui.screens.profile.ResetPasswordPresenter;
import me.parlor.presentation.ui.screens.profile.ResetPasswordPresenter_Factory;
import me.parlor.presentation.ui.screens.profile.authrized.AuthorizedFragment;
import me.parlor.presentation.ui.screens.profile.authrized.AuthorizedFragment_MembersInjector;
import me.parlor.presentation.ui.screens.profile.authrized.AuthorizedPresenter;
import me.parlor.presentation.ui.screens.profile.dialogs.RestPassword.PasswordChangeDialog;
import me.parlor.presentation.ui.screens.profile.dialogs.RestPassword.PasswordChangeDialog_MembersInjector;
import me.parlor.presentation.ui.screens.profile.dialogs.RestPassword.PasswordChangePresenter;
import me.parlor.presentation.ui.screens.profile.dialogs.linkAuthProvider.LinkSocialDialog;
import me.parlor.presentation.ui.screens.profile.own.CelebrityOwnProfileActivity;
import me.parlor.presentation.ui.screens.profile.own.CelebrityOwnProfileActivity_MembersInjector;
import me.parlor.presentation.ui.screens.profile.own.CelebrityOwnProfilePresenter;
import me.parlor.presentation.ui.screens.profile.own.OwnCelebrityProfileView;
import me.parlor.presentation.ui.screens.profile.own.OwnProfileActivity;
import me.parlor.presentation.ui.screens.profile.own.OwnProfileFragment;
import me.parlor.presentation.ui.screens.profile.own.OwnProfileFragment_MembersInjector;
import me.parlor.presentation.ui.screens.profile.own.OwnProfileViewModel;
import me.parlor.presentation.ui.screens.profile.own.OwnProfileViewModel_Factory;
import me.parlor.presentation.ui.screens.profile.own.ProfilePresenter;
import me.parlor.presentation.ui.screens.profile.splash.SplashFragment;
import me.parlor.presentation.ui.screens.profile.splash.SplashFragment_MembersInjector;
import me.parlor.presentation.ui.screens.profile.splash.SplashPresenter;
import me.parlor.presentation.ui.screens.profile.splash.SplashPresenter_Factory;
import me.parlor.presentation.ui.screens.profile.splash.SplashPresenter_MembersInjector;
import me.parlor.presentation.ui.widget.purchase.HasPremiumViewModel;
import me.parlor.presentation.ui.widget.purchase.HasPremiumViewModel_Factory;
import me.parlor.repositoriy.parse.ParseConfigManager;
import me.parlor.repositoriy.purchase.PurchaseService;
import me.parlor.repositoriy.settings.PreferenceStorage;
import me.parlor.ui.ads.AdsViewModel;
import me.parlor.ui.ads.AdsViewModel_Factory;
import me.parlor.ui.ads.MobileAdsConsentManager;
import me.parlor.ui.ads.MobileAdsConsentManager_Factory;

/**
 * Only reachable through builder(); the class itself holds no state and serves as a namespace for
 * the Builder and the component implementations.
 */
public final class DaggerProfileComponent {
  /**
   * Private so the class cannot be instantiated; callers must go through builder().
   */
  private DaggerProfileComponent() {
  }

  /**
   * Returns a new, empty Builder on each call, so separate builders never share a configured
   * AppComponent.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the single required dependency; build() refuses to proceed until it has been
   * supplied.
   */
  public static final class Builder {
    /**
     * Stays null until appComponent(...) is called; build() checks it rather than this field
     * having a default.
     */
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException instead of deferring the failure to
     * build(); a second call replaces the first value, and returning this allows chained calls.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if appComponent(...) was never called; otherwise each call
     * yields a new, independent component with its own Provider wrappers around the same
     * AppComponent.
     */
    public ProfileComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ProfileComponentImpl(appComponent);
    }
  }

  /**
   * Holds the parent AppComponent plus Provider wrappers that defer each lookup until get() is
   * called, so building this object resolves nothing from the AppComponent yet.
   */
  private static final class ProfileComponentImpl implements ProfileComponent {
    /**
     * Read directly by the subcomponent's helper methods, which call AppComponent accessors at
     * injection time instead of going through the Provider fields.
     */
    private final AppComponent appComponent;

    /**
     * Self reference handed to each subcomponent so it can read this instance's AppComponent and
     * Provider fields.
     */
    private final ProfileComponentImpl profileComponentImpl = this;

    /**
     * These Provider fields are assigned once in initialize and never reassigned; the
     * subcomponent's initialize reads them, which works because the constructor finishes before
     * plusProfile can run.
     */
    private Provider<AdsRepository> adsRepositoryProvider;

    private Provider<SharedPreferences> parlorPreferencesProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<PurchaseService> purchaseServiceProvider;

    private Provider<Context> provideContextProvider;

    private Provider<StateFlow<Boolean>> hasPremiumStateFlowProvider;

    private Provider<ILocaleService> localeServiceProvider;

    private Provider<AnalyticsService> analyticsServiceProvider;

    /**
     * The field is stored first so that later reads through profileComponentImpl.appComponent see
     * it; initialize itself only uses the parameter.
     */
    private ProfileComponentImpl(AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      initialize(appComponentParam);
    }

    /**
     * Each wrapper only keeps the AppComponent reference, so no accessor runs here and the order
     * of these assignments has no effect, since none reads another.
     */
    private void initialize(final AppComponent appComponentParam) {
      this.purchaseServiceProvider = new PurchaseServiceProvider(appComponentParam);
      this.provideContextProvider = new ProvideContextProvider(appComponentParam);
      this.hasPremiumStateFlowProvider = new HasPremiumStateFlowProvider(appComponentParam);
      this.userRepositoryProvider = new UserRepositoryProvider(appComponentParam);
      this.adsRepositoryProvider = new AdsRepositoryProvider(appComponentParam);
      this.parlorPreferencesProvider = new ParlorPreferencesProvider(appComponentParam);
      this.localeServiceProvider = new LocaleServiceProvider(appComponentParam);
      this.analyticsServiceProvider = new AnalyticsServiceProvider(appComponentParam);
    }

    /**
     * Every call makes a new subcomponent with its own view-model and use-case Provider chains;
     * separate subcomponents still share this parent's Provider wrappers.
     */
    @Override
    public ProfileSubComponent plusProfile() {
      return new ProfileSubComponentImpl(profileComponentImpl);
    }

    /**
     * Supplies dependencies in two ways: Provider chains built once in initialize feed the
     * ViewModelFactory instances, while private helper methods construct presenters, interactors
     * and managers afresh each time an inject method needs them.
     */
    private static final class ProfileSubComponentImpl implements ProfileSubComponent {
      private final ProfileComponentImpl profileComponentImpl;

      private final ProfileSubComponentImpl profileSubComponentImpl = this;

      /**
       * Consumed through viewModelFactoryOfHasPremiumViewModel(); it depends on
       * premiumUseCaseProvider, so initialize must assign that one first.
       */
      private Provider<HasPremiumViewModel> hasPremiumViewModelProvider;

      /**
       * Built from five use-case and manager Providers in initialize and wrapped by
       * viewModelFactoryOfAdsViewModel().
       */
      private Provider<AdsViewModel> adsViewModelProvider;

      /**
       * Wrapped by viewModelFactoryOfOwnProfileViewModel() and injected into OwnProfileFragment as
       * that fragment's own view-model factory.
       */
      private Provider<OwnProfileViewModel> ownProfileViewModelProvider;

      private Provider<PremiumUseCase> premiumUseCaseProvider;

      /**
       * Feeds only the AdsViewModel chain; AuthorizedActivity receives its consent manager from
       * mobileAdsConsentManager() instead, which is built separately.
       */
      private Provider<MobileAdsConsentManager> mobileAdsConsentManagerProvider;

      private Provider<HasPremiumUseCase> hasPremiumUseCaseProvider;

      private Provider<HasPremiumParseUserUseCase> hasPremiumParseUserUseCaseProvider;

      private Provider<LoadAdSlotsUseCase> loadAdSlotsUseCaseProvider;

      private Provider<GetAdSlotByKeyUseCase> getAdSlotByKeyUseCaseProvider;

      private Provider<OnboardingAnalyticsUseCase> onboardingAnalyticsUseCaseProvider;

      /**
       * The parent must be stored before initialize(), because initialize dereferences
       * profileComponentImpl to reach its Provider fields and would otherwise throw a
       * NullPointerException.
       */
      private ProfileSubComponentImpl(ProfileComponentImpl profileComponentImpl) {
        this.profileComponentImpl = profileComponentImpl;

        initialize();
      }

      /**
       * Constructs a new manager on each call from the AppComponent's Context; a null Context
       * throws before the constructor runs.
       */
      private MobileAdsConsentManager mobileAdsConsentManager() {
        return new MobileAdsConsentManager(Preconditions.checkNotNullFromComponent(profileComponentImpl.appComponent.provideContext()));
      }

      /**
       * Each call makes a new factory, but every one wraps the same Provider built in initialize.
       */
      private ViewModelFactory<HasPremiumViewModel> viewModelFactoryOfHasPremiumViewModel() {
        return new ViewModelFactory<HasPremiumViewModel>(hasPremiumViewModelProvider);
      }

      private ViewModelFactory<AdsViewModel> viewModelFactoryOfAdsViewModel() {
        return new ViewModelFactory<AdsViewModel>(adsViewModelProvider);
      }

      /**
       * Wraps the AppComponent's FirebaseAuth in a new manager on every call; it is used by
       * authInteractor() for each presenter.
       */
      private FirebaseAuthManager firebaseAuthManager() {
        return new FirebaseAuthManager(Preconditions.checkNotNullFromComponent(profileComponentImpl.appComponent.provideFirebaseAuth()));
      }

      /**
       * Builds a new FirebaseAuthManager for each interactor, so every presenter built below gets
       * its own interactor and its own manager around the shared FirebaseAuth and Parse user
       * manager.
       */
      private AuthInteractor authInteractor() {
        return new AuthInteractor(firebaseAuthManager(), Preconditions.checkNotNullFromComponent(profileComponentImpl.appComponent.currentParseUserManager()));
      }

      /**
       * Constructor arguments are, in order, navigator, locale service, a new AuthInteractor and
       * network receiver, all checked for null.
       */
      private CelebrityOwnProfilePresenter<OwnCelebrityProfileView> celebrityOwnProfilePresenterOfOwnCelebrityProfileView(
          ) {
        return new CelebrityOwnProfilePresenter<OwnCelebrityProfileView>(Preconditions.checkNotNullFromComponent(profileComponentImpl.appComponent.provideNavigator()), Preconditions.checkNotNullFromComponent(profileComponentImpl.appComponent.localeService()), authInteractor(), Preconditions.checkNotNullFromComponent(profileComponentImpl.appComponent.provideNetworkReceiver()));
      }

      /**
       * Combines the AppComponent's scope and chat manager; SplashPresenter and ActionReceiver
       * each receive their own instance per injection.
       */
      private ChatsUseCase chatsUseCase() {
        return new ChatsUseCase(Preconditions.checkNotNullFromComponent(profileComponentImpl.appComponent.scope()), Preconditions.checkNotNullFromComponent(profileComponentImpl.appComponent.chatManager()));
      }

      /**
       * Construction takes two stages: the factory supplies the constructor arguments, then
       * injectSplashPresenter sets the purchase service and chats use case, so the fragment
       * receives a fully populated presenter.
       */
      private SplashPresenter splashPresenter() {
        return injectSplashPresenter(SplashPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(profileComponentImpl.appComponent.provideNavigator()), Preconditions.checkNotNullFromComponent(profileComponentImpl.appComponent.provideNetworkReceiver()), authInteractor()));
      }

      /**
       * Takes the same three kinds of input as ResetPasswordPresenter but is built with a direct
       * constructor call.
       */
      private AuthorizedPresenter authorizedPresenter() {
        return new AuthorizedPresenter(Preconditions.checkNotNullFromComponent(profileComponentImpl.appComponent.provideNavigator()), Preconditions.checkNotNullFromComponent(profileComponentImpl.appComponent.provideNetworkReceiver()), authInteractor());
      }

      /**
       * ParseConfigManager is created here with no arguments instead of being taken from the
       * AppComponent, so each ProfilePresenter has its own.
       */
      private ProfilePresenter profilePresenter() {
        return new ProfilePresenter(Preconditions.checkNotNullFromComponent(profileComponentImpl.appComponent.provideNavigator()), Preconditions.checkNotNullFromComponent(profileComponentImpl.appComponent.localeService()), Preconditions.checkNotNullFromComponent(profileComponentImpl.appComponent.provideUserInfoInteractor()), new ParseConfigManager());
      }

      private ViewModelFactory<OwnProfileViewModel> viewModelFactoryOfOwnProfileViewModel() {
        return new ViewModelFactory<OwnProfileViewModel>(ownProfileViewModelProvider);
      }

      /**
       * Needs only the navigator and a new AuthInteractor, and is built afresh for each
       * PasswordChangeDialog injection.
       */
      private PasswordChangePresenter passwordChangePresenter() {
        return new PasswordChangePresenter(Preconditions.checkNotNullFromComponent(profileComponentImpl.appComponent.provideNavigator()), authInteractor());
      }

      /**
       * Creates a new PreferenceStorage over the AppComponent's Context each call; its only use
       * here is the menu Presenter.
       */
      private PreferenceStorage preferenceStorage() {
        return new PreferenceStorage(Preconditions.checkNotNullFromComponent(profileComponentImpl.appComponent.provideContext()));
      }

      /**
       * Presenter for MenuFragment, built from the user-info interactor, the API manager and a new
       * PreferenceStorage.
       */
      private Presenter presenter() {
        return new Presenter(Preconditions.checkNotNullFromComponent(profileComponentImpl.appComponent.provideUserInfoInteractor()), Preconditions.checkNotNullFromComponent(profileComponentImpl.appComponent.provideApiManager()), preferenceStorage());
      }

      /**
       * Goes through the factory's newInstance and, unlike SplashPresenter, gets no member
       * injection afterwards.
       */
      private ResetPasswordPresenter resetPasswordPresenter() {
        return ResetPasswordPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(profileComponentImpl.appComponent.provideNavigator()), Preconditions.checkNotNullFromComponent(profileComponentImpl.appComponent.provideNetworkReceiver()), authInteractor());
      }

      /**
       * Order matters: each create call receives Providers assigned on earlier lines. For example,
       * adsViewModelProvider needs the five Providers set on the lines before it; moving its line
       * up would pass nulls into its factory.
       */
      private void initialize() {
        // Reads the parent's wrapper, so the purchase service is looked up from the AppComponent
        // only when the chain is asked for a value.
        this.premiumUseCaseProvider = PremiumUseCase_Factory.create(profileComponentImpl.purchaseServiceProvider);
        this.hasPremiumViewModelProvider = HasPremiumViewModel_Factory.create(premiumUseCaseProvider);
        this.mobileAdsConsentManagerProvider = MobileAdsConsentManager_Factory.create(profileComponentImpl.provideContextProvider);
        // HasPremiumUseCase is fed the AppComponent's StateFlow<Boolean>, which
        // HasPremiumStateFlowProvider looks up on each get.
        this.hasPremiumUseCaseProvider = HasPremiumUseCase_Factory.create(profileComponentImpl.hasPremiumStateFlowProvider);
        this.hasPremiumParseUserUseCaseProvider = HasPremiumParseUserUseCase_Factory.create(profileComponentImpl.userRepositoryProvider);
        // Loading ad slots uses both the ads repository and the shared preferences, while the key
        // lookup below uses the preferences alone.
        this.loadAdSlotsUseCaseProvider = LoadAdSlotsUseCase_Factory.create(profileComponentImpl.adsRepositoryProvider, profileComponentImpl.parlorPreferencesProvider);
        this.getAdSlotByKeyUseCaseProvider = GetAdSlotByKeyUseCase_Factory.create(profileComponentImpl.parlorPreferencesProvider);
        this.adsViewModelProvider = AdsViewModel_Factory.create(mobileAdsConsentManagerProvider, hasPremiumUseCaseProvider, hasPremiumParseUserUseCaseProvider, loadAdSlotsUseCaseProvider, getAdSlotByKeyUseCaseProvider);
        // Must be assigned before ownProfileViewModelProvider, which takes it as its third input.
        this.onboardingAnalyticsUseCaseProvider = OnboardingAnalyticsUseCase_Factory.create(profileComponentImpl.analyticsServiceProvider);
        this.ownProfileViewModelProvider = OwnProfileViewModel_Factory.create(profileComponentImpl.localeServiceProvider, profileComponentImpl.userRepositoryProvider, onboardingAnalyticsUseCaseProvider);
      }

      /**
       * Each inject overload forwards to its injectX helper; the instance that helper returns is
       * discarded here.
       */
      @Override
      public void inject(AuthorizedActivity activity) {
        injectAuthorizedActivity(activity);
      }

      @Override
      public void inject(CelebrityOwnProfileActivity activity) {
        injectCelebrityOwnProfileActivity(activity);
      }

      // No members to inject.
      @Override
      public void inject(LinkSocialDialog linkSocialDialog) {
      }

      @Override
      public void inject(SplashFragment fragment) {
        injectSplashFragment(fragment);
      }

      @Override
      public void inject(AuthorizedFragment fragment) {
        injectAuthorizedFragment(fragment);
      }

      // No members to inject.
      @Override
      public void inject(OwnProfileActivity profileActivity) {
      }

      @Override
      public void inject(OwnProfileFragment fragment) {
        injectOwnProfileFragment(fragment);
      }

      @Override
      public void inject(PasswordChangeDialog passwordResetDialog) {
        injectPasswordChangeDialog(passwordResetDialog);
      }

      @Override
      public void inject(MenuFragment fragment) {
        injectMenuFragment(fragment);
      }

      @Override
      public void inject(ResetPasswordActivity resetPasswordActivity) {
        injectResetPasswordActivity(resetPasswordActivity);
      }

      @Override
      public void inject(PhoneVerificationActivity phoneVerificationActivity) {
        injectPhoneVerificationActivity(phoneVerificationActivity);
      }

      @Override
      public void inject(ActionReceiver receiver) {
        injectActionReceiver(receiver);
      }

      /**
       * Sets nine fields: six come straight from AppComponent accessors with null checks, one from
       * mobileAdsConsentManager(), and two are view-model factories. If a null check fails
       * partway, the fields set before it stay set.
       */
      private AuthorizedActivity injectAuthorizedActivity(AuthorizedActivity instance) {
        AuthorizedActivity_MembersInjector.injectMobileAdsConsentManager(instance, mobileAdsConsentManager());
        AuthorizedActivity_MembersInjector.injectApiManager(instance, Preconditions.checkNotNullFromComponent(profileComponentImpl.appComponent.provideApiManager()));
        AuthorizedActivity_MembersInjector.injectUsersRelationController(instance, Preconditions.checkNotNullFromComponent(profileComponentImpl.appComponent.usersRelationService()));
        AuthorizedActivity_MembersInjector.injectUserInteractor(instance, Preconditions.checkNotNullFromComponent(profileComponentImpl.appComponent.provideUserInfoInteractor()));
        AuthorizedActivity_MembersInjector.injectAdEventsLog(instance, Preconditions.checkNotNullFromComponent(profileComponentImpl.appComponent.adEventsLog()));
        AuthorizedActivity_MembersInjector.injectDeeplinkManager(instance, Preconditions.checkNotNullFromComponent(profileComponentImpl.appComponent.deeplinkManager()));
        AuthorizedActivity_MembersInjector.injectPurchaseService(instance, Preconditions.checkNotNullFromComponent(profileComponentImpl.appComponent.purchaseService()));
        // Both factories wrap Providers built once in initialize, so repeated injections share the
        // Provider chains though each gets a new factory object.
        AuthorizedActivity_MembersInjector.injectHasPremiumVmFactory(instance, viewModelFactoryOfHasPremiumViewModel());
        AuthorizedActivity_MembersInjector.injectAdsVmFactory(instance, viewModelFactoryOfAdsViewModel());
        return instance;
      }

      /**
       * Only sets the presenter, which is built with its own AuthInteractor and
       * FirebaseAuthManager.
       */
      private CelebrityOwnProfileActivity injectCelebrityOwnProfileActivity(
          CelebrityOwnProfileActivity instance) {
        CelebrityOwnProfileActivity_MembersInjector.injectMBaseProfilePresenter(instance, celebrityOwnProfilePresenterOfOwnCelebrityProfileView());
        return instance;
      }

      /**
       * Runs after construction, so the presenter's constructor cannot rely on the purchase
       * service or chats use case being set.
       */
      private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
        SplashPresenter_MembersInjector.injectPurchaseService(instance, Preconditions.checkNotNullFromComponent(profileComponentImpl.appComponent.purchaseService()));
        SplashPresenter_MembersInjector.injectUseCase(instance, chatsUseCase());
        return instance;
      }

      /**
       * Base-class fields are set first, then the subclass fields; viewModelProviderFactory is
       * requested twice, once for the BaseFragment field and once for SplashFragment's own field.
       */
      private SplashFragment injectSplashFragment(SplashFragment instance) {
        BaseFragment_MembersInjector.injectVmFactory(instance, Preconditions.checkNotNullFromComponent(profileComponentImpl.appComponent.viewModelProviderFactory()));
        SplashFragment_MembersInjector.injectMPresenter(instance, splashPresenter());
        SplashFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNullFromComponent(profileComponentImpl.appComponent.viewModelProviderFactory()));
        return instance;
      }

      /**
       * Same pattern as SplashFragment: the app-wide factory fills both the base field and the
       * fragment's own factory field, around a new AuthorizedPresenter.
       */
      private AuthorizedFragment injectAuthorizedFragment(AuthorizedFragment instance) {
        BaseFragment_MembersInjector.injectVmFactory(instance, Preconditions.checkNotNullFromComponent(profileComponentImpl.appComponent.viewModelProviderFactory()));
        AuthorizedFragment_MembersInjector.injectMPresenter(instance, authorizedPresenter());
        AuthorizedFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNullFromComponent(profileComponentImpl.appComponent.viewModelProviderFactory()));
        return instance;
      }

      /**
       * Unlike the other fragments, its own view-model factory is the OwnProfileViewModel-specific
       * one, while the base field still gets the app-wide factory.
       */
      private OwnProfileFragment injectOwnProfileFragment(OwnProfileFragment instance) {
        BaseFragment_MembersInjector.injectVmFactory(instance, Preconditions.checkNotNullFromComponent(profileComponentImpl.appComponent.viewModelProviderFactory()));
        OwnProfileFragment_MembersInjector.injectMPresenter(instance, profilePresenter());
        OwnProfileFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfOwnProfileViewModel());
        return instance;
      }

      /**
       * The dialog receives a presenter built with a new AuthInteractor on each injection.
       */
      private PasswordChangeDialog injectPasswordChangeDialog(PasswordChangeDialog instance) {
        PasswordChangeDialog_MembersInjector.injectPresenter(instance, passwordChangePresenter());
        return instance;
      }

      /**
       * Sets only the base view-model factory and the menu Presenter; MenuFragment gets no
       * separate view-model factory field here.
       */
      private MenuFragment injectMenuFragment(MenuFragment instance) {
        BaseFragment_MembersInjector.injectVmFactory(instance, Preconditions.checkNotNullFromComponent(profileComponentImpl.appComponent.viewModelProviderFactory()));
        MenuFragment_MembersInjector.injectMPresenter(instance, presenter());
        return instance;
      }

      /**
       * Builds the PhoneAuthManager inline around the AppComponent's FirebaseAuth, so every
       * injection yields a new manager.
       */
      private PhoneVerificationActivity injectPhoneVerificationActivity(PhoneVerificationActivity instance) {
        PhoneVerificationActivity_MembersInjector.injectPhoneAuthManager(instance, new PhoneAuthManager(Preconditions.checkNotNullFromComponent(profileComponentImpl.appComponent.provideFirebaseAuth())));
        return instance;
      }

      /**
       * The presenter comes from resetPasswordPresenter(), which checks the navigator and network
       * receiver for null before construction.
       */
      private ResetPasswordActivity injectResetPasswordActivity(ResetPasswordActivity instance) {
        ResetPasswordActivity_MembersInjector.injectPresenter(instance, resetPasswordPresenter());
        return instance;
      }

      /**
       * A new ChatsUseCase is built for each receiver injection, over the same AppComponent scope
       * and chat manager.
       */
      private ActionReceiver injectActionReceiver(ActionReceiver instance) {
        ActionReceiver_MembersInjector.injectChatsUseCase(instance, chatsUseCase());
        return instance;
      }
    }

    /**
     * Each get() calls the AppComponent accessor again and applies the null check; the wrapper
     * keeps no value of its own, so any caching depends on the AppComponent.
     */
    private static final class UserRepositoryProvider implements Provider<UserRepository> {
      private final AppComponent appComponent;

      UserRepositoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public UserRepository get() {
        return Preconditions.checkNotNullFromComponent(appComponent.userRepository());
      }
    }

    /**
     * Read by the PremiumUseCase chain; AuthorizedActivity and SplashPresenter instead call
     * appComponent.purchaseService() directly.
     */
    private static final class PurchaseServiceProvider implements Provider<PurchaseService> {
      private final AppComponent appComponent;

      PurchaseServiceProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PurchaseService get() {
        return Preconditions.checkNotNullFromComponent(appComponent.purchaseService());
      }
    }

    /**
     * Supplies the Context to the MobileAdsConsentManager chain, resolving it again on each get().
     */
    private static final class ProvideContextProvider implements Provider<Context> {
      private final AppComponent appComponent;

      ProvideContextProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(appComponent.provideContext());
      }
    }

    /**
     * Shared by the two ad-slot use cases; each get() repeats the AppComponent lookup and null
     * check.
     */
    private static final class ParlorPreferencesProvider implements Provider<SharedPreferences> {
      private final AppComponent appComponent;

      ParlorPreferencesProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SharedPreferences get() {
        return Preconditions.checkNotNullFromComponent(appComponent.parlorPreferences());
      }
    }

    /**
     * Used only by the OwnProfileViewModel chain; the presenters call localeService() on the
     * AppComponent directly.
     */
    private static final class LocaleServiceProvider implements Provider<ILocaleService> {
      private final AppComponent appComponent;

      LocaleServiceProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ILocaleService get() {
        return Preconditions.checkNotNullFromComponent(appComponent.localeService());
      }
    }

    /**
     * Hands out the AppComponent's premium StateFlow<Boolean>; a null flow throws on get() rather
     * than at component construction.
     */
    private static final class HasPremiumStateFlowProvider implements Provider<StateFlow<Boolean>> {
      private final AppComponent appComponent;

      HasPremiumStateFlowProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public StateFlow<Boolean> get() {
        return Preconditions.checkNotNullFromComponent(appComponent.hasPremiumStateFlow());
      }
    }

    /**
     * Feeds OnboardingAnalyticsUseCase, the third input of the OwnProfileViewModel chain.
     */
    private static final class AnalyticsServiceProvider implements Provider<AnalyticsService> {
      private final AppComponent appComponent;

      AnalyticsServiceProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AnalyticsService get() {
        return Preconditions.checkNotNullFromComponent(appComponent.analyticsService());
      }
    }

    /**
     * Used only by LoadAdSlotsUseCase; the lookup is deferred until that chain first needs a
     * repository.
     */
    private static final class AdsRepositoryProvider implements Provider<AdsRepository> {
      private final AppComponent appComponent;

      AdsRepositoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AdsRepository get() {
        return Preconditions.checkNotNullFromComponent(appComponent.adsRepository());
      }
    }
  }
}
