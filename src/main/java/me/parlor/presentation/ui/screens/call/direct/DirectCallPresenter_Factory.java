/*
 * Builds DirectCallPresenter instances for Dagger. It holds one Provider for each constructor
 * dependency. On each get() it pulls a value from every provider and passes them to newInstance in
 * the constructor's order. create and the public constructor are two equal ways to wire the
 * providers. newInstance lets code that already holds the dependencies build the presenter without
 * providers.
 */
package me.parlor.presentation.ui.screens.call.direct;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.domain.components.history.ICallHistoryService;
import me.parlor.domain.components.user.current.ICurrentUserManager;
import me.parlor.repositoriy.firebase.IFirebaseDatabaseManager;
import me.parlor.repositoriy.local.CallStorage;
import me.parlor.repositoriy.parse.ParseConfig;

public final class DirectCallPresenter_Factory implements Factory<DirectCallPresenter> {
  /**
   * Each provider is asked again on every get(). Whether a dependency is shared or new each time
   * depends on how that provider is scoped, not on this class.
   */
  private final Provider<ICallHistoryService> callHistoryServiceProvider;

  private final Provider<IFirebaseDatabaseManager> databaseManagerProvider;

  private final Provider<ParseConfig> parseConfigProvider;

  private final Provider<CallStorage> storageProvider;

  private final Provider<ICurrentUserManager> currentUserManagerProvider;

  public DirectCallPresenter_Factory(
      Provider<ICallHistoryService> callHistoryServiceProvider,
      Provider<IFirebaseDatabaseManager> databaseManagerProvider,
      Provider<ParseConfig> parseConfigProvider,
      Provider<CallStorage> storageProvider,
      Provider<ICurrentUserManager> currentUserManagerProvider) {
    this.callHistoryServiceProvider = callHistoryServiceProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.parseConfigProvider = parseConfigProvider;
    this.storageProvider = storageProvider;
    this.currentUserManagerProvider = currentUserManagerProvider;
  }

  @Override
  public DirectCallPresenter get() {
    // The argument order matches the DirectCallPresenter constructor: history service, database
    // manager, config, storage, current user manager. All five types differ, so passing them in
    // the wrong order would not compile.
    return newInstance(callHistoryServiceProvider.get(), databaseManagerProvider.get(), parseConfigProvider.get(), storageProvider.get(), currentUserManagerProvider.get());
  }

  public static DirectCallPresenter_Factory create(
      Provider<ICallHistoryService> callHistoryServiceProvider,
      Provider<IFirebaseDatabaseManager> databaseManagerProvider,
      Provider<ParseConfig> parseConfigProvider,
      Provider<CallStorage> storageProvider,
      Provider<ICurrentUserManager> currentUserManagerProvider) {
    return new DirectCallPresenter_Factory(callHistoryServiceProvider, databaseManagerProvider, parseConfigProvider, storageProvider, currentUserManagerProvider);
  }

  public static DirectCallPresenter newInstance(ICallHistoryService callHistoryService,
      IFirebaseDatabaseManager databaseManager, ParseConfig parseConfig, CallStorage storage,
      ICurrentUserManager currentUserManager) {
    // This is the only place the presenter is constructed. get() reaches it through newInstance,
    // so a change to the constructor's parameters must be made here and in both provider lists.
    return new DirectCallPresenter(callHistoryService, databaseManager, parseConfig, storage, currentUserManager);
  }
}
