/*
 * Dagger Factory that builds UserInteractor from six providers, one per constructor dependency.
 * create wraps the providers, and get pulls one value from each provider and hands them to
 * newInstance. newInstance calls the constructor directly, so it also serves callers that already
 * hold the dependencies.
 */
package me.parlor.domain.interactors.user;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.domain.components.user.current.ICurrentUserManager;
import me.parlor.infrastructure.notifications.NotificationService;
import me.parlor.repositoriy.firebase.IFirebaseDatabaseManager;
import me.parlor.repositoriy.parse.CurrentParseDBUserManager;
import me.parlor.repositoriy.parse.IUsersManager;

/**
 * Fields hold providers rather than instances, so dependencies are resolved on each get call, not
 * when the factory is built.
 */
public final class UserInteractor_Factory implements Factory<UserInteractor> {
  private final Provider<Context> contextProvider;

  private final Provider<IUsersManager> userInfoManagerProvider;

  private final Provider<ICurrentUserManager> currentUserManagerProvider;

  private final Provider<CurrentParseDBUserManager> currentParseDBUserManagerProvider;

  private final Provider<IFirebaseDatabaseManager> firebaseDatabaseManagerProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  public UserInteractor_Factory(
      Provider<Context> contextProvider,
      Provider<IUsersManager> userInfoManagerProvider,
      Provider<ICurrentUserManager> currentUserManagerProvider,
      Provider<CurrentParseDBUserManager> currentParseDBUserManagerProvider,
      Provider<IFirebaseDatabaseManager> firebaseDatabaseManagerProvider,
      Provider<NotificationService> notificationServiceProvider) {
    this.contextProvider = contextProvider;
    this.userInfoManagerProvider = userInfoManagerProvider;
    this.currentUserManagerProvider = currentUserManagerProvider;
    this.currentParseDBUserManagerProvider = currentParseDBUserManagerProvider;
    this.firebaseDatabaseManagerProvider = firebaseDatabaseManagerProvider;
    this.notificationServiceProvider = notificationServiceProvider;
  }

  /**
   * Each call asks every provider again and constructs a new UserInteractor. This class caches no
   * instance, so any sharing depends on what the providers return.
   */
  @Override
  public UserInteractor get() {
    return newInstance(
        contextProvider.get(),
        userInfoManagerProvider.get(),
        currentUserManagerProvider.get(),
        currentParseDBUserManagerProvider.get(),
        firebaseDatabaseManagerProvider.get(),
        notificationServiceProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; the argument order here must match the field
   * and constructor order.
   */
  public static UserInteractor_Factory create(
      Provider<Context> contextProvider,
      Provider<IUsersManager> userInfoManagerProvider,
      Provider<ICurrentUserManager> currentUserManagerProvider,
      Provider<CurrentParseDBUserManager> currentParseDBUserManagerProvider,
      Provider<IFirebaseDatabaseManager> firebaseDatabaseManagerProvider,
      Provider<NotificationService> notificationServiceProvider) {
    return new UserInteractor_Factory(
        contextProvider,
        userInfoManagerProvider,
        currentUserManagerProvider,
        currentParseDBUserManagerProvider,
        firebaseDatabaseManagerProvider,
        notificationServiceProvider);
  }

  /**
   * Arguments go to the UserInteractor constructor in the same positions, so reordering that
   * constructor means reordering here. The constructor itself replaces the given context with its
   * application context.
   */
  public static UserInteractor newInstance(
      Context context,
      IUsersManager userInfoManager,
      ICurrentUserManager currentUserManager,
      CurrentParseDBUserManager currentParseDBUserManager,
      IFirebaseDatabaseManager firebaseDatabaseManager,
      NotificationService notificationService) {
    return new UserInteractor(
        context,
        userInfoManager,
        currentUserManager,
        currentParseDBUserManager,
        firebaseDatabaseManager,
        notificationService);
  }
}
