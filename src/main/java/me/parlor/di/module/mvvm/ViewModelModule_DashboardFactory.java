/*
 * Dagger factory for DashboardViewModel. On get it pulls a current user session interactor, a
 * users manager and a cache interactor from their providers and hands them to
 * ViewModelModule.dashboard, which builds the view model. The static create and dashboard methods
 * let callers either build the factory or call the module method directly. A null from the module
 * throws.
 */
package me.parlor.di.module.mvvm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.parlor.domain.interactors.cache.ICacheInteractor;
import me.parlor.domain.interactors.session.ICurrentUserSessionInteractor;
import me.parlor.presentation.ui.screens.dashboard.DashboardViewModel;
import me.parlor.repositoriy.parse.IUsersManager;

public final class ViewModelModule_DashboardFactory implements Factory<DashboardViewModel> {
  private final ViewModelModule module;

  private final Provider<ICurrentUserSessionInteractor> userInteractorProvider;

  private final Provider<IUsersManager> userManagerProvider;

  private final Provider<ICacheInteractor> cacheInteractorProvider;

  public ViewModelModule_DashboardFactory(
      ViewModelModule module,
      Provider<ICurrentUserSessionInteractor> userInteractorProvider,
      Provider<IUsersManager> userManagerProvider,
      Provider<ICacheInteractor> cacheInteractorProvider) {
    this.module = module;
    this.userInteractorProvider = userInteractorProvider;
    this.userManagerProvider = userManagerProvider;
    this.cacheInteractorProvider = cacheInteractorProvider;
  }

  @Override
  public DashboardViewModel get() {
    // Arguments are fetched in the same order as the module method's parameters. Each get call
    // reads the providers again, so the result is only as shared as those providers make it.
    return dashboard(
        module,
        userInteractorProvider.get(),
        userManagerProvider.get(),
        cacheInteractorProvider.get());
  }

  public static ViewModelModule_DashboardFactory create(
      ViewModelModule module,
      Provider<ICurrentUserSessionInteractor> userInteractorProvider,
      Provider<IUsersManager> userManagerProvider,
      Provider<ICacheInteractor> cacheInteractorProvider) {
    return new ViewModelModule_DashboardFactory(
        module, userInteractorProvider, userManagerProvider, cacheInteractorProvider);
  }

  public static DashboardViewModel dashboard(
      ViewModelModule instance,
      ICurrentUserSessionInteractor userInteractor,
      IUsersManager userManager,
      ICacheInteractor cacheInteractor) {
    // The module call is wrapped so that a null view model fails at once with the fixed message
    // rather than surfacing later in the screen.
    return Preconditions.checkNotNull(
        instance.dashboard(userInteractor, userManager, cacheInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
