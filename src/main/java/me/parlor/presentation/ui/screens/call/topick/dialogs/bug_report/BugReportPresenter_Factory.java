/*
 * Builds BugReportPresenter instances for the dependency injection framework from three providers,
 * one per constructor argument. get() asks every provider for a value on each call. Whether the
 * presenter shares its navigator, user manager and report interactor with other objects therefore
 * depends on how those providers are scoped.
 */
package me.parlor.presentation.ui.screens.call.topick.dialogs.bug_report;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.domain.components.user.current.ICurrentUserManager;
import me.parlor.domain.interactors.reports.IReportIterator;
import me.parlor.presentation.naviagtor.INavigator;

public final class BugReportPresenter_Factory implements Factory<BugReportPresenter> {
  private final Provider<INavigator> mNavigatorProvider;
  private final Provider<ICurrentUserManager> currentUserManagerProvider;
  private final Provider<IReportIterator> reportIteratorProvider;

  public BugReportPresenter_Factory(Provider<INavigator> mNavigatorProvider,
                                    Provider<ICurrentUserManager> currentUserManagerProvider,
                                    Provider<IReportIterator> reportIteratorProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
    this.currentUserManagerProvider = currentUserManagerProvider;
    this.reportIteratorProvider = reportIteratorProvider;
  }

  /**
   * Argument order here must match the presenter constructor: navigator, current user manager,
   * report interactor.
   */
  @Override
  public BugReportPresenter get() {
    return newInstance(mNavigatorProvider.get(), currentUserManagerProvider.get(), reportIteratorProvider.get());
  }

  /**
   * Only wraps the providers; nothing is fetched from them until get() is called.
   */
  public static BugReportPresenter_Factory create(Provider<INavigator> mNavigatorProvider,
                                                  Provider<ICurrentUserManager> currentUserManagerProvider,
                                                  Provider<IReportIterator> reportIteratorProvider) {
    return new BugReportPresenter_Factory(mNavigatorProvider, currentUserManagerProvider, reportIteratorProvider);
  }

  /**
   * Lets callers construct a presenter from ready values without going through providers.
   */
  public static BugReportPresenter newInstance(INavigator mNavigator, ICurrentUserManager currentUserManager, IReportIterator reportIterator) {
    return new BugReportPresenter(mNavigator, currentUserManager, reportIterator);
  }
}
