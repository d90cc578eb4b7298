/*
 * Builds and wires the object graph for the Firebase-backed chat, profile, celebrity, purchase and
 * call screens with Dagger's runtime helpers. Builder collects three modules and a required
 * AppComponent, filling any missing module with a default instance. IFirebaseComponentImpl then
 * sets up its provider chain once in initialize, mostly by forwarding to AppComponent, and hands
 * out interactors and managers. Its eight plus* methods each create a child component that keeps a
 * reference to the parent and reuses its providers and private factory methods to build presenters
 * and inject screens. Objects behind the four DoubleCheck providers are created once per parent
 * and shared by all its children, while the interactors and presenters built here are new on every
 * call.
 */
package me.parlor.di.component;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.flow.StateFlow;

import me.parlor.di.component.call.TopicCallComponent;
import me.parlor.di.component.chat.ChatComponent;
import me.parlor.di.component.chat.ChatListComponent;
import me.parlor.di.component.profile.CelebrityListComponent;
import me.parlor.di.component.profile.CelebrityProfileComponent;
import me.parlor.di.component.profile.MyCelebrityAlertsComponent;
import me.parlor.di.component.profile.ViewProfileComponent;
import me.parlor.di.component.purcheses.PurchasesHistoryComponent;
import me.parlor.di.module.manager.PurchaseModule;
import me.parlor.di.module.manager.PurchaseModule_ProvidePurchaseServiceFactory;
import me.parlor.di.module.manager.PurchasesModule;
import me.parlor.di.module.manager.PurchasesModule_ProvidePurchasesManagerFactory;
import me.parlor.di.module.manager.ThreadsManagerModule;
import me.parlor.di.module.manager.ThreadsManagerModule_BindIUserInteractorFactory;
import me.parlor.domain.components.auth.FirebaseAuthManager;
import me.parlor.domain.components.firebase.celebrities.CelebritiesFollowersManager;
import me.parlor.domain.components.firebase.celebrities.CelebritiesFollowersManager_Factory;
import me.parlor.domain.components.firebase.celebrities.ICelebritiesFollowersManager;
import me.parlor.domain.components.firebase.threads.IThreadsManager;
import me.parlor.domain.components.firebase.user.FirebaseUserSessionManager;
import me.parlor.domain.components.firebase.user.FirebaseUserSessionManager_Factory;
import me.parlor.domain.components.firebase.user.IUserSessionManager;
import me.parlor.domain.components.purchase.store.IPurchaseManager;
import me.parlor.domain.interactors.purchases.GiftInteractor;
import me.parlor.domain.interactors.purchases.GiftInteractor_Factory;
import me.parlor.domain.interactors.purchases.IGiftInteractor;
import me.parlor.domain.interactors.relation.IRelationInteractor;
import me.parlor.domain.interactors.session.CurrentUserSessionInteractor;
import me.parlor.domain.interactors.session.CurrentUserSessionInteractor_Factory;
import me.parlor.domain.interactors.session.ICurrentUserSessionInteractor;
import me.parlor.domain.interactors.store.IStoreInteractor;
import me.parlor.domain.interactors.store.PurchaseInteractor;
import me.parlor.domain.interactors.store.PurchaseInteractor_Factory;
import me.parlor.domain.interactors.threads.IThreadsInteractor;
import me.parlor.domain.interactors.threads.ThreadsInteractor;
import me.parlor.domain.interactors.threads.ThreadsInteractor_Factory;
import me.parlor.domain.interactors.user.IUserInteractor;
import me.parlor.domain.model.ViewModelFactory;
import me.parlor.domain.repository.AdsRepository;
import me.parlor.domain.repository.UserRepository;
import me.parlor.domain.usecase.ads.GetAdSlotByKeyUseCase;
import me.parlor.domain.usecase.ads.GetAdSlotByKeyUseCase_Factory;
import me.parlor.domain.usecase.ads.LoadAdSlotsUseCase;
import me.parlor.domain.usecase.ads.LoadAdSlotsUseCase_Factory;
import me.parlor.domain.usecase.purchase.HasPremiumParseUserUseCase;
import me.parlor.domain.usecase.purchase.HasPremiumParseUserUseCase_Factory;
import me.parlor.domain.usecase.purchase.HasPremiumUseCase;
import me.parlor.domain.usecase.purchase.HasPremiumUseCase_Factory;
import me.parlor.presentation.ui.base.fragment.CustomBaseDiMvpFragment_MembersInjector;
import me.parlor.presentation.ui.screens.call.topick.TopicCallActivity;
import me.parlor.presentation.ui.screens.call.topick.TopicCallActivity_MembersInjector;
import me.parlor.presentation.ui.screens.call.topick.TopicCallPresenter;
import me.parlor.presentation.ui.screens.celebrities.CelebritiesFragment;
import me.parlor.presentation.ui.screens.celebrities.CelebritiesPresenter;
import me.parlor.presentation.ui.screens.celebrity.CelebrityProfileFragment;
import me.parlor.presentation.ui.screens.celebrity.CelebrityProfilePresenter;
import me.parlor.presentation.ui.screens.celebrity.CelebrityProfilePresenter_Factory;
import me.parlor.presentation.ui.screens.celebrity_alerts.CelebrityAlertsActivity;
import me.parlor.presentation.ui.screens.celebrity_alerts.FollowersPresenter;
import me.parlor.presentation.ui.screens.chat.list.ChatListFragment;
import me.parlor.presentation.ui.screens.chat.list.ChatListFragment_MembersInjector;
import me.parlor.presentation.ui.screens.chat.list.ChatListPresenter;
import me.parlor.presentation.ui.screens.chat.list.ChatListPresenter_Factory;
import me.parlor.presentation.ui.screens.chat.message.ChatActivity;
import me.parlor.presentation.ui.screens.chat.message.ChatActivity_MembersInjector;
import me.parlor.presentation.ui.screens.chat.message.ChatPresenter;
import me.parlor.presentation.ui.screens.chat.message.ChatPresenter_Factory;
import me.parlor.presentation.ui.screens.purchases.history.PurchasesHistoryActivity;
import me.parlor.presentation.ui.screens.purchases.history.PurchasesHistoryPresenter;
import me.parlor.presentation.ui.screens.purchases.history.PurchasesHistoryPresenter_Factory;
import me.parlor.presentation.ui.screens.user.ViewProfileFragment;
import me.parlor.presentation.ui.screens.user.ViewProfileFragment_MembersInjector;
import me.parlor.presentation.ui.screens.user.ViewProfilePresenter;
import me.parlor.presentation.ui.screens.user.ViewProfilePresenter_Factory;
import me.parlor.repositoriy.firebase.IFirebaseDatabaseManager;
import me.parlor.repositoriy.parse.IUsersManager;
import me.parlor.repositoriy.parse.IUsersRelationController;
import me.parlor.ui.ads.AdsViewModel;
import me.parlor.ui.ads.AdsViewModel_Factory;
import me.parlor.ui.ads.MobileAdsConsentManager;
import me.parlor.ui.ads.MobileAdsConsentManager_Factory;
import me.parlor.ui.ads.NativeNormalAdAdapter;

/**
 * Entry point to the graph; the private constructor means the only way in is builder() followed by
 * build().
 */
public final class DaggerIFirebaseComponent {
  private DaggerIFirebaseComponent() {
  }

  /**
   * Each call returns an independent Builder with no modules or AppComponent set, so nothing
   * carries over between builders.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects build inputs. Every setter rejects null at once through checkNotNull, which throws
   * NullPointerException, and returns this for chaining. Calling a setter twice keeps the last
   * value.
   */
  public static final class Builder {
    private PurchaseModule purchaseModule;

    private ThreadsManagerModule threadsManagerModule;

    private PurchasesModule purchasesModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Optional: if never set, build() creates a default PurchaseModule with its no-argument
     * constructor.
     */
    public Builder purchaseModule(PurchaseModule purchaseModule) {
      this.purchaseModule = Preconditions.checkNotNull(purchaseModule);
      return this;
    }

    public Builder threadsManagerModule(ThreadsManagerModule threadsManagerModule) {
      this.threadsManagerModule = Preconditions.checkNotNull(threadsManagerModule);
      return this;
    }

    public Builder purchasesModule(PurchasesModule purchasesModule) {
      this.purchasesModule = Preconditions.checkNotNull(purchasesModule);
      return this;
    }

    /**
     * The only mandatory input, since AppComponent has no default; nearly every dependency in the
     * graph is read from it.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Modules left unset are replaced by fresh defaults and stored in the builder, so a second
     * build() reuses those same module instances. The AppComponent check throws
     * IllegalStateException when appComponent was never given. Each call returns a new
     * IFirebaseComponentImpl, so two builds share modules but not the objects cached by
     * DoubleCheck.
     */
    public IFirebaseComponent build() {
      if (purchaseModule == null) {
        this.purchaseModule = new PurchaseModule();
      }
      if (threadsManagerModule == null) {
        this.threadsManagerModule = new ThreadsManagerModule();
      }
      if (purchasesModule == null) {
        this.purchasesModule = new PurchasesModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new IFirebaseComponentImpl(purchaseModule, threadsManagerModule, purchasesModule, appComponent);
    }
  }

  /**
   * Parent component. It owns the shared providers and the private factory methods that the child
   * components below reach into directly through their iFirebaseComponentImpl field.
   */
  private static final class IFirebaseComponentImpl implements IFirebaseComponent {
    /**
     * Kept after construction because the factory methods and every child call AppComponent
     * directly on each request instead of going through a provider.
     */
    private final AppComponent appComponent;

    /**
     * Kept because giftInteractor calls the module's static provider method on every request; the
     * other two modules are only needed during initialize and are not stored.
     */
    private final PurchasesModule purchasesModule;

    private final IFirebaseComponentImpl iFirebaseComponentImpl = this;

    /**
     * Unscoped factory that would build a new FirebaseUserSessionManager on each get; it is read
     * only through the cached bindUserManagerProvider.
     */
    private Provider<FirebaseUserSessionManager> firebaseUserSessionManagerProvider;

    /**
     * Cached by DoubleCheck, so the celebrity profile, alerts and list children all receive the
     * same celebrities-followers manager from one parent.
     */
    private Provider<ICelebritiesFollowersManager> bindCelebrityManagerProvider;

    private Provider<CelebritiesFollowersManager> celebritiesFollowersManagerProvider;

    /**
     * Cached IThreadsManager built by ThreadsManagerModule; every ThreadsInteractor made by
     * threadsInteractor() wraps this one instance.
     */
    private Provider<IThreadsManager> bindIUserInteractorProvider;

    /**
     * Cached IUserSessionManager backed by FirebaseUserSessionManager; each
     * CurrentUserSessionInteractor built here wraps this one instance.
     */
    private Provider<IUserSessionManager> bindUserManagerProvider;

    /**
     * Cached IPurchaseManager. provideStoreManager and every PurchaseInteractor read this field,
     * so they all work against the same purchase manager.
     */
    private Provider<IPurchaseManager> providePurchaseServiceProvider;

    private Provider<PurchaseInteractor> purchaseInteractorProvider;

    /**
     * This and the forwarding providers declared after it call AppComponent on each get without
     * caching, so they return whatever AppComponent returns at that moment.
     */
    private Provider<Context> provideContextProvider;

    private Provider<AdsRepository> adsRepositoryProvider;

    private Provider<IUsersRelationController> usersRelationServiceProvider;

    private Provider<StateFlow<Boolean>> hasPremiumStateFlowProvider;

    private Provider<CurrentUserSessionInteractor> currentUserSessionInteractorProvider;

    private Provider<SharedPreferences> parlorPreferencesProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<IFirebaseDatabaseManager> provideFirebaseDataBaseManagerProvider;

    private Provider<IUserInteractor> provideUserInfoInteractorProvider;

    private Provider<IUsersManager> userServiceProvider;

    private Provider<IRelationInteractor> provideRalationInteractorProvider;

    /**
     * Stores the two fields later methods need, then runs initialize; the provider fields stay
     * null until initialize finishes, so no provide or plus method may run before this constructor
     * returns.
     */
    private IFirebaseComponentImpl(PurchaseModule purchaseModuleParam,
        ThreadsManagerModule threadsManagerModuleParam, PurchasesModule purchasesModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.purchasesModule = purchasesModuleParam;
      initialize(purchaseModuleParam, threadsManagerModuleParam, purchasesModuleParam, appComponentParam);

    }

    /**
     * Returns a new ThreadsInteractor per call, but all of them share the cached threads manager.
     * The cache interactor and parse config are fetched from AppComponent each time, and
     * checkNotNullFromComponent throws NullPointerException if either comes back null.
     */
    private ThreadsInteractor threadsInteractor() {
      return ThreadsInteractor_Factory.newInstance(bindIUserInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.provideICacheInteractor()), Preconditions.checkNotNullFromComponent(appComponent.provideParseConfig()));
    }

    /**
     * New PurchaseInteractor per call over the shared cached purchase manager.
     */
    private PurchaseInteractor purchaseInteractor() {
      return PurchaseInteractor_Factory.newInstance(providePurchaseServiceProvider.get());
    }

    /**
     * Builds a fresh PurchaseInteractor and ThreadsInteractor for every gift interactor, so those
     * wrappers are never shared between callers even though the managers under them are. The
     * purchases manager comes from calling the module method directly, with no caching in this
     * class.
     */
    private GiftInteractor giftInteractor() {
      return GiftInteractor_Factory.newInstance(PurchasesModule_ProvidePurchasesManagerFactory.providePurchasesManager(purchasesModule), purchaseInteractor(), threadsInteractor(), Preconditions.checkNotNullFromComponent(appComponent.provideFirebaseDataBaseManager()), Preconditions.checkNotNullFromComponent(appComponent.provideUserInfoInteractor()));
    }

    /**
     * New session interactor per call around the cached user session manager.
     */
    private CurrentUserSessionInteractor currentUserSessionInteractor() {
      return CurrentUserSessionInteractor_Factory.newInstance(bindUserManagerProvider.get());
    }

    /**
     * Fills the provider fields in dependency order: each factory captures the provider objects
     * passed to it, so a provider must be assigned before any line that passes it on, or the
     * factory would capture null. The raw casts bridge concrete types to their interfaces and
     * dagger.internal.Provider to javax.inject.Provider, which is why unchecked warnings are
     * suppressed.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final PurchaseModule purchaseModuleParam,
        final ThreadsManagerModule threadsManagerModuleParam,
        final PurchasesModule purchasesModuleParam, final AppComponent appComponentParam) {
      this.provideFirebaseDataBaseManagerProvider = new ProvideFirebaseDataBaseManagerProvider(appComponentParam);
      this.provideUserInfoInteractorProvider = new ProvideUserInfoInteractorProvider(appComponentParam);
      // Depends on the two forwarding providers above, hence their earlier assignment; on its own
      // this factory makes a new session manager on each get.
      this.firebaseUserSessionManagerProvider = FirebaseUserSessionManager_Factory.create(provideFirebaseDataBaseManagerProvider, provideUserInfoInteractorProvider);
      // DoubleCheck memoizes with double-checked locking: the first get builds the session manager
      // and every later get, from any thread, returns that same object.
      this.bindUserManagerProvider = DoubleCheck.provider((Provider) firebaseUserSessionManagerProvider);
      // Unscoped, so each get yields a new CurrentUserSessionInteractor over the one cached
      // session manager.
      this.currentUserSessionInteractorProvider = CurrentUserSessionInteractor_Factory.create(bindUserManagerProvider);
      this.provideRalationInteractorProvider = new ProvideRalationInteractorProvider(appComponentParam);
      // The module receives the session-interactor provider itself rather than an instance, and
      // the resulting purchase manager is cached so the module method runs at most once per
      // component.
      this.providePurchaseServiceProvider = DoubleCheck.provider(PurchaseModule_ProvidePurchaseServiceFactory.create(purchaseModuleParam, (javax.inject.Provider) currentUserSessionInteractorProvider));
      this.purchaseInteractorProvider = PurchaseInteractor_Factory.create(providePurchaseServiceProvider);
      this.bindIUserInteractorProvider = DoubleCheck.provider(ThreadsManagerModule_BindIUserInteractorFactory.create(threadsManagerModuleParam, provideFirebaseDataBaseManagerProvider, (javax.inject.Provider) currentUserSessionInteractorProvider, provideUserInfoInteractorProvider, provideRalationInteractorProvider, (javax.inject.Provider) purchaseInteractorProvider));
      this.provideContextProvider = new ProvideContextProvider(appComponentParam);
      this.hasPremiumStateFlowProvider = new HasPremiumStateFlowProvider(appComponentParam);
      this.userRepositoryProvider = new UserRepositoryProvider(appComponentParam);
      this.adsRepositoryProvider = new AdsRepositoryProvider(appComponentParam);
      this.parlorPreferencesProvider = new ParlorPreferencesProvider(appComponentParam);
      this.userServiceProvider = new UserServiceProvider(appComponentParam);
      this.usersRelationServiceProvider = new UsersRelationServiceProvider(appComponentParam);
      // Unscoped factory over the user service, database manager and relation controller; it is
      // only reached through the cached wrapper on the next line.
      this.celebritiesFollowersManagerProvider = CelebritiesFollowersManager_Factory.create(userServiceProvider, provideFirebaseDataBaseManagerProvider, usersRelationServiceProvider);
      // Caches the celebrities-followers manager so all celebrity-related children share one
      // instance.
      this.bindCelebrityManagerProvider = DoubleCheck.provider((Provider) celebritiesFollowersManagerProvider);
    }

    /**
     * Each call hands back a new ThreadsInteractor over the shared threads manager.
     */
    @Override
    public IThreadsInteractor provideThreadsInteractor() {
      return threadsInteractor();
    }

    /**
     * Not cached: every call constructs a new FirebaseAuthManager around the FirebaseAuth that
     * AppComponent returns, throwing NullPointerException if that is null.
     */
    @Override
    public FirebaseAuthManager provideAuthManager() {
      return new FirebaseAuthManager(Preconditions.checkNotNullFromComponent(appComponent.provideFirebaseAuth()));
    }

    /**
     * Delegates to giftInteractor, so each call builds a new gift interactor with its own purchase
     * and threads interactors.
     */
    @Override
    public IGiftInteractor profideGiftInteractor() {
      return giftInteractor();
    }

    /**
     * Returns the cached purchase manager, so repeated calls give the identical object.
     */
    @Override
    public IPurchaseManager provideStoreManager() {
      return providePurchaseServiceProvider.get();
    }

    /**
     * Returns a new PurchaseInteractor typed as IStoreInteractor; it shares the purchase manager
     * with provideStoreManager.
     */
    @Override
    public IStoreInteractor provideStoreInteractor() {
      return purchaseInteractor();
    }

    /**
     * New session interactor per call; the session manager underneath is shared.
     */
    @Override
    public ICurrentUserSessionInteractor provideIUserInteractor() {
      return currentUserSessionInteractor();
    }

    /**
     * Every plus* call creates a new child bound to this parent, so children that build an ads
     * chain rebuild it each time, while cached parent objects stay shared.
     */
    @Override
    public ChatListComponent plusChatListComponent() {
      return new ChatListComponentImpl(iFirebaseComponentImpl);
    }

    @Override
    public ChatComponent plusChatComponent() {
      return new ChatComponentImpl(iFirebaseComponentImpl);
    }

    @Override
    public PurchasesHistoryComponent plusPurchasesHistoryComponent() {
      return new PurchasesHistoryComponentImpl(iFirebaseComponentImpl);
    }

    @Override
    public ViewProfileComponent plusViewProfileComponent() {
      return new ViewProfileComponentImpl(iFirebaseComponentImpl);
    }

    @Override
    public CelebrityProfileComponent plusCelebrityProfileComponent() {
      return new CelebrityProfileComponentImpl(iFirebaseComponentImpl);
    }

    @Override
    public MyCelebrityAlertsComponent plusMySubscriptionComponent() {
      return new MyCelebrityAlertsComponentImpl(iFirebaseComponentImpl);
    }

    @Override
    public CelebrityListComponent plusCelebrityListComponent() {
      return new CelebrityListComponentImpl(iFirebaseComponentImpl);
    }

    @Override
    public TopicCallComponent plusTopicCallComponent() {
      return new TopicCallComponentImpl(iFirebaseComponentImpl);
    }

    /**
     * Adapts one AppComponent accessor to the Provider interface. Each get calls AppComponent
     * again and throws NullPointerException when the result is null; the other forwarding classes
     * below follow the same pattern for their own accessor.
     */
    private static final class ProvideFirebaseDataBaseManagerProvider implements Provider<IFirebaseDatabaseManager> {
      private final AppComponent appComponent;

      ProvideFirebaseDataBaseManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public IFirebaseDatabaseManager get() {
        return Preconditions.checkNotNullFromComponent(appComponent.provideFirebaseDataBaseManager());
      }
    }

    /**
     * Forwards the premium StateFlow; the children's HasPremiumUseCase factories capture this
     * provider.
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

    private static final class ProvideUserInfoInteractorProvider implements Provider<IUserInteractor> {
      private final AppComponent appComponent;

      ProvideUserInfoInteractorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public IUserInteractor get() {
        return Preconditions.checkNotNullFromComponent(appComponent.provideUserInfoInteractor());
      }
    }

    private static final class ProvideRalationInteractorProvider implements Provider<IRelationInteractor> {
      private final AppComponent appComponent;

      ProvideRalationInteractorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public IRelationInteractor get() {
        return Preconditions.checkNotNullFromComponent(appComponent.provideRalationInteractor());
      }
    }

    /**
     * Used only by the children's HasPremiumParseUserUseCase factories.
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

    /**
     * Shared by both ad-slot use case factories in the children.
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

    private static final class UserServiceProvider implements Provider<IUsersManager> {
      private final AppComponent appComponent;

      UserServiceProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public IUsersManager get() {
        return Preconditions.checkNotNullFromComponent(appComponent.userService());
      }
    }

    /**
     * Read by the celebrities-followers factory at construction of the parent's provider chain.
     */
    private static final class UsersRelationServiceProvider implements Provider<IUsersRelationController> {
      private final AppComponent appComponent;

      UsersRelationServiceProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public IUsersRelationController get() {
        return Preconditions.checkNotNullFromComponent(appComponent.usersRelationService());
      }
    }
  }

  /**
   * Child for the chat list screen. It builds its own ads view-model provider chain at
   * construction and creates the chat list presenter from parent providers and AppComponent.
   */
  private static final class ChatListComponentImpl implements ChatListComponent {
    private final IFirebaseComponentImpl iFirebaseComponentImpl;

    private final ChatListComponentImpl chatListComponentImpl = this;

    /**
     * None of the ads providers in this child are cached, so each get on adsViewModelProvider
     * creates a new AdsViewModel with new use cases and a new consent manager.
     */
    private Provider<MobileAdsConsentManager> mobileAdsConsentManagerProvider;

    private Provider<HasPremiumUseCase> hasPremiumUseCaseProvider;

    private Provider<HasPremiumParseUserUseCase> hasPremiumParseUserUseCaseProvider;

    private Provider<LoadAdSlotsUseCase> loadAdSlotsUseCaseProvider;

    private Provider<GetAdSlotByKeyUseCase> getAdSlotByKeyUseCaseProvider;

    private Provider<AdsViewModel> adsViewModelProvider;

    private ChatListComponentImpl(IFirebaseComponentImpl iFirebaseComponentImpl) {
      this.iFirebaseComponentImpl = iFirebaseComponentImpl;
      initialize();
    }

    /**
     * New ViewModelFactory per call, but every factory wraps the same adsViewModelProvider of this
     * child.
     */
    private ViewModelFactory<AdsViewModel> viewModelFactoryOfAdsViewModel() {
      return new ViewModelFactory<AdsViewModel>(adsViewModelProvider);
    }

    /**
     * Assigns the five use-case and consent providers before adsViewModelProvider, which captures
     * them all; moving the last line earlier would capture nulls.
     */
    private void initialize() {
      this.mobileAdsConsentManagerProvider = MobileAdsConsentManager_Factory.create(iFirebaseComponentImpl.provideContextProvider);
      this.hasPremiumUseCaseProvider = HasPremiumUseCase_Factory.create(iFirebaseComponentImpl.hasPremiumStateFlowProvider);
      this.hasPremiumParseUserUseCaseProvider = HasPremiumParseUserUseCase_Factory.create(iFirebaseComponentImpl.userRepositoryProvider);
      // Slot loading needs both the ads repository and preferences, while lookup by key reads
      // preferences alone.
      this.loadAdSlotsUseCaseProvider = LoadAdSlotsUseCase_Factory.create(iFirebaseComponentImpl.adsRepositoryProvider, iFirebaseComponentImpl.parlorPreferencesProvider);
      this.getAdSlotByKeyUseCaseProvider = GetAdSlotByKeyUseCase_Factory.create(iFirebaseComponentImpl.parlorPreferencesProvider);
      this.adsViewModelProvider = AdsViewModel_Factory.create(mobileAdsConsentManagerProvider, hasPremiumUseCaseProvider, hasPremiumParseUserUseCaseProvider, loadAdSlotsUseCaseProvider, getAdSlotByKeyUseCaseProvider);
    }

    /**
     * New presenter per call, each with its own ThreadsInteractor over the shared threads manager;
     * the navigator and user info interactor are fetched from AppComponent each time.
     */
    @Override
    public ChatListPresenter getPresenter() {
      return ChatListPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(iFirebaseComponentImpl.appComponent.provideNavigator()), iFirebaseComponentImpl.threadsInteractor(), Preconditions.checkNotNullFromComponent(iFirebaseComponentImpl.appComponent.provideUserInfoInteractor()));
    }

    @Override
    public void injectMembers(ChatListFragment fragment) {
      injectChatListFragment(fragment);
    }

    /**
     * Sets the base fragment's factory first and then the fragment's own fields. The AppComponent
     * view-model factory is requested twice, once per field, and a new NativeNormalAdAdapter is
     * created on every injection.
     */
    private ChatListFragment injectChatListFragment(ChatListFragment instance) {
      CustomBaseDiMvpFragment_MembersInjector.injectVmFactory(instance, Preconditions.checkNotNullFromComponent(iFirebaseComponentImpl.appComponent.viewModelProviderFactory()));
      ChatListFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNullFromComponent(iFirebaseComponentImpl.appComponent.viewModelProviderFactory()));
      ChatListFragment_MembersInjector.injectAdsVmFactory(instance, viewModelFactoryOfAdsViewModel());
      ChatListFragment_MembersInjector.injectNativeNormalAdAdapter(instance, new NativeNormalAdAdapter());
      return instance;
    }
  }

  /**
   * Child for the chat message screen, with the same ads chain as the chat list child and a
   * presenter built on a gift interactor.
   */
  private static final class ChatComponentImpl implements ChatComponent {
    private final IFirebaseComponentImpl iFirebaseComponentImpl;

    private final ChatComponentImpl chatComponentImpl = this;

    private Provider<MobileAdsConsentManager> mobileAdsConsentManagerProvider;

    private Provider<HasPremiumUseCase> hasPremiumUseCaseProvider;

    private Provider<HasPremiumParseUserUseCase> hasPremiumParseUserUseCaseProvider;

    private Provider<LoadAdSlotsUseCase> loadAdSlotsUseCaseProvider;

    private Provider<GetAdSlotByKeyUseCase> getAdSlotByKeyUseCaseProvider;

    private Provider<AdsViewModel> adsViewModelProvider;

    private ChatComponentImpl(IFirebaseComponentImpl iFirebaseComponentImpl) {
      this.iFirebaseComponentImpl = iFirebaseComponentImpl;
      initialize();
    }

    private ViewModelFactory<AdsViewModel> viewModelFactoryOfAdsViewModel() {
      return new ViewModelFactory<AdsViewModel>(adsViewModelProvider);
    }

    /**
     * Same provider order rule as the chat list child: the ads view-model provider comes last
     * because it captures the other five.
     */
    private void initialize() {
      this.mobileAdsConsentManagerProvider = MobileAdsConsentManager_Factory.create(iFirebaseComponentImpl.provideContextProvider);
      this.hasPremiumUseCaseProvider = HasPremiumUseCase_Factory.create(iFirebaseComponentImpl.hasPremiumStateFlowProvider);
      this.hasPremiumParseUserUseCaseProvider = HasPremiumParseUserUseCase_Factory.create(iFirebaseComponentImpl.userRepositoryProvider);
      this.loadAdSlotsUseCaseProvider = LoadAdSlotsUseCase_Factory.create(iFirebaseComponentImpl.adsRepositoryProvider, iFirebaseComponentImpl.parlorPreferencesProvider);
      this.getAdSlotByKeyUseCaseProvider = GetAdSlotByKeyUseCase_Factory.create(iFirebaseComponentImpl.parlorPreferencesProvider);
      this.adsViewModelProvider = AdsViewModel_Factory.create(mobileAdsConsentManagerProvider, hasPremiumUseCaseProvider, hasPremiumParseUserUseCaseProvider, loadAdSlotsUseCaseProvider, getAdSlotByKeyUseCaseProvider);
    }

    /**
     * Each call builds a new gift interactor, so no two chat presenters share purchase or threads
     * interactors.
     */
    @Override
    public ChatPresenter getPresenter() {
      return ChatPresenter_Factory.newInstance(iFirebaseComponentImpl.giftInteractor());
    }

    @Override
    public void injectMembers(ChatActivity activity) {
      injectChatActivity(activity);
    }

    /**
     * injectPresenter calls getPresenter, so each injection gets a freshly built presenter and a
     * later getPresenter call returns a different object from the injected one.
     */
    private ChatActivity injectChatActivity(ChatActivity instance) {
      ChatActivity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNullFromComponent(iFirebaseComponentImpl.appComponent.viewModelProviderFactory()));
      ChatActivity_MembersInjector.injectPresenter(instance, getPresenter());
      ChatActivity_MembersInjector.injectAdsVmFactory(instance, viewModelFactoryOfAdsViewModel());
      return instance;
    }
  }

  /**
   * Child for purchase history; it holds no providers of its own and builds its presenter from the
   * parent's purchase interactor.
   */
  private static final class PurchasesHistoryComponentImpl implements PurchasesHistoryComponent {
    private final IFirebaseComponentImpl iFirebaseComponentImpl;

    private final PurchasesHistoryComponentImpl purchasesHistoryComponentImpl = this;

    private PurchasesHistoryComponentImpl(IFirebaseComponentImpl iFirebaseComponentImpl) {
      this.iFirebaseComponentImpl = iFirebaseComponentImpl;
    }

    /**
     * New presenter per call over a new PurchaseInteractor that shares the cached purchase
     * manager.
     */
    @Override
    public PurchasesHistoryPresenter getPresenter() {
      return PurchasesHistoryPresenter_Factory.newInstance(iFirebaseComponentImpl.purchaseInteractor());
    }

    @Override
    public void injectMembers(PurchasesHistoryActivity activity) {
    }
  }

  /**
   * Child for viewing a user profile, with its own ads chain and a presenter combining gift and
   * purchase interactors.
   */
  private static final class ViewProfileComponentImpl implements ViewProfileComponent {
    private final IFirebaseComponentImpl iFirebaseComponentImpl;

    private final ViewProfileComponentImpl viewProfileComponentImpl = this;

    private Provider<MobileAdsConsentManager> mobileAdsConsentManagerProvider;

    private Provider<HasPremiumUseCase> hasPremiumUseCaseProvider;

    private Provider<HasPremiumParseUserUseCase> hasPremiumParseUserUseCaseProvider;

    private Provider<LoadAdSlotsUseCase> loadAdSlotsUseCaseProvider;

    private Provider<GetAdSlotByKeyUseCase> getAdSlotByKeyUseCaseProvider;

    private Provider<AdsViewModel> adsViewModelProvider;

    private ViewProfileComponentImpl(IFirebaseComponentImpl iFirebaseComponentImpl) {
      this.iFirebaseComponentImpl = iFirebaseComponentImpl;
      initialize();
    }

    private ViewModelFactory<AdsViewModel> viewModelFactoryOfAdsViewModel() {
      return new ViewModelFactory<AdsViewModel>(adsViewModelProvider);
    }

    /**
     * The ads view-model provider must stay the last assignment because it captures the five
     * providers set before it.
     */
    private void initialize() {
      this.mobileAdsConsentManagerProvider = MobileAdsConsentManager_Factory.create(iFirebaseComponentImpl.provideContextProvider);
      this.hasPremiumUseCaseProvider = HasPremiumUseCase_Factory.create(iFirebaseComponentImpl.hasPremiumStateFlowProvider);
      this.hasPremiumParseUserUseCaseProvider = HasPremiumParseUserUseCase_Factory.create(iFirebaseComponentImpl.userRepositoryProvider);
      this.loadAdSlotsUseCaseProvider = LoadAdSlotsUseCase_Factory.create(iFirebaseComponentImpl.adsRepositoryProvider, iFirebaseComponentImpl.parlorPreferencesProvider);
      this.getAdSlotByKeyUseCaseProvider = GetAdSlotByKeyUseCase_Factory.create(iFirebaseComponentImpl.parlorPreferencesProvider);
      this.adsViewModelProvider = AdsViewModel_Factory.create(mobileAdsConsentManagerProvider, hasPremiumUseCaseProvider, hasPremiumParseUserUseCaseProvider, loadAdSlotsUseCaseProvider, getAdSlotByKeyUseCaseProvider);
    }

    /**
     * The gift interactor builds its own PurchaseInteractor internally, so the presenter ends up
     * with two distinct PurchaseInteractor objects over one shared purchase manager. The navigator
     * and API manager are read from AppComponent and must not be null.
     */
    @Override
    public ViewProfilePresenter getPresenter() {
      return ViewProfilePresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(iFirebaseComponentImpl.appComponent.provideNavigator()), iFirebaseComponentImpl.giftInteractor(), iFirebaseComponentImpl.purchaseInteractor(), Preconditions.checkNotNullFromComponent(iFirebaseComponentImpl.appComponent.provideApiManager()));
    }

    @Override
    public void injectMembers(ViewProfileFragment fragment) {
      injectViewProfileFragment(fragment);
    }

    /**
     * Injects only view-model factories; the presenter is obtained separately through
     * getPresenter.
     */
    private ViewProfileFragment injectViewProfileFragment(ViewProfileFragment instance) {
      ViewProfileFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNullFromComponent(iFirebaseComponentImpl.appComponent.viewModelProviderFactory()));
      ViewProfileFragment_MembersInjector.injectAdsVmFactory(instance, viewModelFactoryOfAdsViewModel());
      return instance;
    }
  }

  /**
   * Child for a celebrity profile; it has no providers of its own and draws on both AppComponent
   * and the parent's cached celebrities manager.
   */
  private static final class CelebrityProfileComponentImpl implements CelebrityProfileComponent {
    private final IFirebaseComponentImpl iFirebaseComponentImpl;

    private final CelebrityProfileComponentImpl celebrityProfileComponentImpl = this;

    private CelebrityProfileComponentImpl(IFirebaseComponentImpl iFirebaseComponentImpl) {
      this.iFirebaseComponentImpl = iFirebaseComponentImpl;
    }

    /**
     * Builds a new presenter per call. Threads and purchase interactors are fresh, while the
     * celebrities-followers manager is the parent's cached instance, so followers state is shared
     * with the alerts and list screens.
     */
    @Override
    public CelebrityProfilePresenter getPresenter() {
      return CelebrityProfilePresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(iFirebaseComponentImpl.appComponent.provideNavigator()), Preconditions.checkNotNullFromComponent(iFirebaseComponentImpl.appComponent.userService()), Preconditions.checkNotNullFromComponent(iFirebaseComponentImpl.appComponent.usersRelationService()), iFirebaseComponentImpl.threadsInteractor(), iFirebaseComponentImpl.purchaseInteractor(), Preconditions.checkNotNullFromComponent(iFirebaseComponentImpl.appComponent.provideUserInfoInteractor()), iFirebaseComponentImpl.bindCelebrityManagerProvider.get());
    }

    @Override
    public void injectMembers(CelebrityProfileFragment fragment) {
    }
  }

  /**
   * Child for celebrity alerts, building its presenter with a direct constructor call rather than
   * a generated factory.
   */
  private static final class MyCelebrityAlertsComponentImpl implements MyCelebrityAlertsComponent {
    private final IFirebaseComponentImpl iFirebaseComponentImpl;

    private final MyCelebrityAlertsComponentImpl myCelebrityAlertsComponentImpl = this;

    private MyCelebrityAlertsComponentImpl(IFirebaseComponentImpl iFirebaseComponentImpl) {
      this.iFirebaseComponentImpl = iFirebaseComponentImpl;
    }

    /**
     * New FollowersPresenter per call; the navigator, user service and relation service come from
     * AppComponent and the followers manager is the parent's shared one.
     */
    @Override
    public FollowersPresenter getPresenter() {
      return new FollowersPresenter(Preconditions.checkNotNullFromComponent(iFirebaseComponentImpl.appComponent.provideNavigator()), Preconditions.checkNotNullFromComponent(iFirebaseComponentImpl.appComponent.userService()), Preconditions.checkNotNullFromComponent(iFirebaseComponentImpl.appComponent.usersRelationService()), iFirebaseComponentImpl.bindCelebrityManagerProvider.get());
    }

    @Override
    public void injectMembers(CelebrityAlertsActivity activity) {
    }
  }

  /**
   * Child for the celebrity list screen; only the base fragment's view-model factory is injected.
   */
  private static final class CelebrityListComponentImpl implements CelebrityListComponent {
    private final IFirebaseComponentImpl iFirebaseComponentImpl;

    private final CelebrityListComponentImpl celebrityListComponentImpl = this;

    private CelebrityListComponentImpl(IFirebaseComponentImpl iFirebaseComponentImpl) {
      this.iFirebaseComponentImpl = iFirebaseComponentImpl;
    }

    /**
     * New presenter per call over the shared celebrities-followers manager and AppComponent's
     * navigator and user info interactor.
     */
    @Override
    public CelebritiesPresenter getPresenter() {
      return new CelebritiesPresenter(Preconditions.checkNotNullFromComponent(iFirebaseComponentImpl.appComponent.provideNavigator()), iFirebaseComponentImpl.bindCelebrityManagerProvider.get(), Preconditions.checkNotNullFromComponent(iFirebaseComponentImpl.appComponent.provideUserInfoInteractor()));
    }

    @Override
    public void injectMembers(CelebritiesFragment fragment) {
      injectCelebritiesFragment(fragment);
    }

    private CelebritiesFragment injectCelebritiesFragment(CelebritiesFragment instance) {
      CustomBaseDiMvpFragment_MembersInjector.injectVmFactory(instance, Preconditions.checkNotNullFromComponent(iFirebaseComponentImpl.appComponent.viewModelProviderFactory()));
      return instance;
    }
  }

  /**
   * Child for topic calls, with its own ads chain, a directly constructed presenter and an
   * activity that also receives an ad events log.
   */
  private static final class TopicCallComponentImpl implements TopicCallComponent {
    private final IFirebaseComponentImpl iFirebaseComponentImpl;

    private final TopicCallComponentImpl topicCallComponentImpl = this;

    private Provider<MobileAdsConsentManager> mobileAdsConsentManagerProvider;

    private Provider<HasPremiumUseCase> hasPremiumUseCaseProvider;

    private Provider<HasPremiumParseUserUseCase> hasPremiumParseUserUseCaseProvider;

    private Provider<LoadAdSlotsUseCase> loadAdSlotsUseCaseProvider;

    private Provider<GetAdSlotByKeyUseCase> getAdSlotByKeyUseCaseProvider;

    private Provider<AdsViewModel> adsViewModelProvider;

    private TopicCallComponentImpl(IFirebaseComponentImpl iFirebaseComponentImpl) {
      this.iFirebaseComponentImpl = iFirebaseComponentImpl;
      initialize();
    }

    private ViewModelFactory<AdsViewModel> viewModelFactoryOfAdsViewModel() {
      return new ViewModelFactory<AdsViewModel>(adsViewModelProvider);
    }

    /**
     * As in the other ads children, the five providers are assigned before the ads view-model
     * provider that captures them.
     */
    private void initialize() {
      this.mobileAdsConsentManagerProvider = MobileAdsConsentManager_Factory.create(iFirebaseComponentImpl.provideContextProvider);
      this.hasPremiumUseCaseProvider = HasPremiumUseCase_Factory.create(iFirebaseComponentImpl.hasPremiumStateFlowProvider);
      this.hasPremiumParseUserUseCaseProvider = HasPremiumParseUserUseCase_Factory.create(iFirebaseComponentImpl.userRepositoryProvider);
      this.loadAdSlotsUseCaseProvider = LoadAdSlotsUseCase_Factory.create(iFirebaseComponentImpl.adsRepositoryProvider, iFirebaseComponentImpl.parlorPreferencesProvider);
      this.getAdSlotByKeyUseCaseProvider = GetAdSlotByKeyUseCase_Factory.create(iFirebaseComponentImpl.parlorPreferencesProvider);
      this.adsViewModelProvider = AdsViewModel_Factory.create(mobileAdsConsentManagerProvider, hasPremiumUseCaseProvider, hasPremiumParseUserUseCaseProvider, loadAdSlotsUseCaseProvider, getAdSlotByKeyUseCaseProvider);
    }

    /**
     * New presenter per call with a fresh gift interactor and a separate fresh purchase
     * interactor, both over the same cached purchase manager, plus navigator, API manager and
     * relation service from AppComponent.
     */
    @Override
    public TopicCallPresenter getPresenter() {
      return new TopicCallPresenter(Preconditions.checkNotNullFromComponent(iFirebaseComponentImpl.appComponent.provideNavigator()), iFirebaseComponentImpl.giftInteractor(), iFirebaseComponentImpl.purchaseInteractor(), Preconditions.checkNotNullFromComponent(iFirebaseComponentImpl.appComponent.provideApiManager()), Preconditions.checkNotNullFromComponent(iFirebaseComponentImpl.appComponent.usersRelationService()));
    }

    @Override
    public void injectMembers(TopicCallActivity activity) {
      injectTopicCallActivity(activity);
    }

    /**
     * The same AppComponent view-model factory accessor is requested for both the premium and the
     * call slot, once each. Each AppComponent value is null-checked, so a null one throws
     * NullPointerException and leaves the slots after it unset.
     */
    private TopicCallActivity injectTopicCallActivity(TopicCallActivity instance) {
      TopicCallActivity_MembersInjector.injectPremiumViewModelFactory(instance, Preconditions.checkNotNullFromComponent(iFirebaseComponentImpl.appComponent.viewModelProviderFactory()));
      TopicCallActivity_MembersInjector.injectCallViewModelFactory(instance, Preconditions.checkNotNullFromComponent(iFirebaseComponentImpl.appComponent.viewModelProviderFactory()));
      TopicCallActivity_MembersInjector.injectAdsVmFactory(instance, viewModelFactoryOfAdsViewModel());
      TopicCallActivity_MembersInjector.injectAdEventsLog(instance, Preconditions.checkNotNullFromComponent(iFirebaseComponentImpl.appComponent.adEventsLog()));
      return instance;
    }
  }
}
