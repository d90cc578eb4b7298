package me.parlor.presentation.ui.screens.dashboard;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.analytics.domain.di.DashboardAnalyticsUseCase;
import me.parlor.analytics.domain.di.OnboardingAnalyticsUseCase;
import me.parlor.domain.interactors.session.ICurrentUserSessionInteractor;
import me.parlor.domain.usecase.ChatsUseCase;
import me.parlor.domain.usecase.UnreadUseCase;
import me.parlor.domain.usecase.ads.LoadAdSlotsUseCase;
import me.parlor.repositoriy.parse.IUsersManager;

public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  /**
   * Each dependency is held as a Provider, so looking it up waits until get is called instead of
   * happening when the factory is built.
   */
  private final Provider<ICurrentUserSessionInteractor> userInteractorProvider;

  private final Provider<IUsersManager> userManagerProvider;

  private final Provider<UnreadUseCase> unreadUseCaseProvider;

  private final Provider<LoadAdSlotsUseCase> loadAdSlotsUseCaseProvider;

  private final Provider<DashboardAnalyticsUseCase> dashboardAnalyticsProvider;

  private final Provider<OnboardingAnalyticsUseCase> onboardingAnalyticsProvider;

  private final Provider<ChatsUseCase> chatsUseCaseProvider;

  /**
   * Stores the seven providers without calling them; nothing is resolved until get.
   */
  public DashboardViewModel_Factory(Provider<ICurrentUserSessionInteractor> userInteractorProvider,
      Provider<IUsersManager> userManagerProvider,
      Provider<UnreadUseCase> unreadUseCaseProvider,
      Provider<LoadAdSlotsUseCase> loadAdSlotsUseCaseProvider,
      Provider<DashboardAnalyticsUseCase> dashboardAnalyticsProvider,
      Provider<OnboardingAnalyticsUseCase> onboardingAnalyticsProvider,
      Provider<ChatsUseCase> chatsUseCaseProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.userManagerProvider = userManagerProvider;
    this.unreadUseCaseProvider = unreadUseCaseProvider;
    this.loadAdSlotsUseCaseProvider = loadAdSlotsUseCaseProvider;
    this.dashboardAnalyticsProvider = dashboardAnalyticsProvider;
    this.onboardingAnalyticsProvider = onboardingAnalyticsProvider;
    this.chatsUseCaseProvider = chatsUseCaseProvider;
  }

  @Override
  public DashboardViewModel get() {
    // Builds dashboard view models from seven dependencies, each held as a Provider. get calls
    // every provider once, in constructor order, and passes the results to newInstance, so each
    // call builds a new view model from whatever instances the providers return. create is a
    // static shortcut for the constructor, and newInstance can be used alone when the dependencies
    // are already at hand, skipping the providers.
    return newInstance(userInteractorProvider.get(), userManagerProvider.get(), unreadUseCaseProvider.get(), loadAdSlotsUseCaseProvider.get(), dashboardAnalyticsProvider.get(), onboardingAnalyticsProvider.get(), chatsUseCaseProvider.get());
  }

  public static DashboardViewModel_Factory create(
      Provider<ICurrentUserSessionInteractor> userInteractorProvider,
      Provider<IUsersManager> userManagerProvider, Provider<UnreadUseCase> unreadUseCaseProvider,
      Provider<LoadAdSlotsUseCase> loadAdSlotsUseCaseProvider,
      Provider<DashboardAnalyticsUseCase> dashboardAnalyticsProvider,
      Provider<OnboardingAnalyticsUseCase> onboardingAnalyticsProvider,
      Provider<ChatsUseCase> chatsUseCaseProvider) {
    return new DashboardViewModel_Factory(userInteractorProvider, userManagerProvider, unreadUseCaseProvider, loadAdSlotsUseCaseProvider, dashboardAnalyticsProvider, onboardingAnalyticsProvider, chatsUseCaseProvider);
  }

  /**
   * Passes the seven dependencies straight through in the order the DashboardViewModel constructor
   * takes them; any change to that constructor has to be matched here, in get and in create.
   */
  public static DashboardViewModel newInstance(ICurrentUserSessionInteractor userInteractor,
      IUsersManager userManager, UnreadUseCase unreadUseCase,
      LoadAdSlotsUseCase loadAdSlotsUseCase, DashboardAnalyticsUseCase dashboardAnalytics,
      OnboardingAnalyticsUseCase onboardingAnalytics, ChatsUseCase chatsUseCase) {
    return new DashboardViewModel(userInteractor, userManager, unreadUseCase, loadAdSlotsUseCase, dashboardAnalytics, onboardingAnalytics, chatsUseCase);
  }
}
