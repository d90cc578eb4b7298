/*
 * Supplies FirebaseDatabaseManager objects to Dagger from one provider per constructor argument.
 * get asks every provider for its value at each call and passes the values to newInstance, so each
 * call builds a new manager, and whatever lifetime the dependencies have comes from their
 * providers. create only wraps the providers; nothing is asked of them until get.
 */
package me.parlor.repositoriy.firebase;

import android.content.Context;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.domain.components.auth.FirebaseAuthManager;
import me.parlor.infrastructure.notifications.NotificationService;
import me.parlor.repositoriy.parse.CurrentParseDBUserManager;
import me.parlor.repositoriy.parse.IUsersManager;
import me.parlor.repositoriy.parse.ParseConfigManager;

public final class FirebaseDatabaseManager_Factory implements Factory<FirebaseDatabaseManager> {
  /**
   * Kept as providers rather than values, so each dependency is resolved at each get and not when
   * the factory is made.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DatabaseReference> rootProvider;

  private final Provider<CurrentParseDBUserManager> parseServiceProvider;

  private final Provider<ParseConfigManager> parseConfigProvider;

  private final Provider<FirebaseAuthManager> authManagerProvider;

  private final Provider<IUsersManager> usersManagerProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  public FirebaseDatabaseManager_Factory(Provider<Context> contextProvider,
      Provider<DatabaseReference> rootProvider,
      Provider<CurrentParseDBUserManager> parseServiceProvider,
      Provider<ParseConfigManager> parseConfigProvider,
      Provider<FirebaseAuthManager> authManagerProvider, Provider<IUsersManager> usersManagerProvider,
      Provider<NotificationService> notificationServiceProvider) {
    this.contextProvider = contextProvider;
    this.rootProvider = rootProvider;
    this.parseServiceProvider = parseServiceProvider;
    this.parseConfigProvider = parseConfigProvider;
    this.authManagerProvider = authManagerProvider;
    this.usersManagerProvider = usersManagerProvider;
    this.notificationServiceProvider = notificationServiceProvider;
  }

  @Override
  public FirebaseDatabaseManager get() {
    // The order of the arguments must match the manager's constructor: context, root, Parse user
    // manager, config, auth, users, notifications.
    return newInstance(contextProvider.get(), rootProvider.get(), parseServiceProvider.get(), parseConfigProvider.get(), authManagerProvider.get(), usersManagerProvider.get(), notificationServiceProvider.get());
  }

  public static FirebaseDatabaseManager_Factory create(Provider<Context> contextProvider,
      Provider<DatabaseReference> rootProvider,
      Provider<CurrentParseDBUserManager> parseServiceProvider,
      Provider<ParseConfigManager> parseConfigProvider,
      Provider<FirebaseAuthManager> authManagerProvider, Provider<IUsersManager> usersManagerProvider,
      Provider<NotificationService> notificationServiceProvider) {
    // A new factory on each call; nothing is cached here.
    return new FirebaseDatabaseManager_Factory(contextProvider, rootProvider, parseServiceProvider, parseConfigProvider, authManagerProvider, usersManagerProvider, notificationServiceProvider);
  }

  /**
   * Lets code that already holds the values build a manager without providers.
   */
  public static FirebaseDatabaseManager newInstance(Context context, DatabaseReference root,
      CurrentParseDBUserManager parseService, ParseConfigManager parseConfig,
      FirebaseAuthManager authManager, IUsersManager usersManager,
      NotificationService notificationService) {
    return new FirebaseDatabaseManager(context, root, parseService, parseConfig, authManager, usersManager, notificationService);
  }
}
