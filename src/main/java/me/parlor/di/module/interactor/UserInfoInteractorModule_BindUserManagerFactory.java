/*
 * Supplies IUserInteractor for injection by gathering six dependencies from providers and passing
 * them to UserInfoInteractorModule.bindUserManager. Every get() resolves all six providers again
 * and calls the module method. The single-instance behaviour of the @Singleton binding must
 * therefore come from the component wrapping this factory, not from this class. The static create
 * and bindUserManager methods let callers build the factory or the value directly.
 */
package me.parlor.di.module.interactor;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.parlor.domain.components.user.current.ICurrentUserManager;
import me.parlor.domain.interactors.user.IUserInteractor;
import me.parlor.infrastructure.notifications.NotificationService;
import me.parlor.repositoriy.firebase.IFirebaseDatabaseManager;
import me.parlor.repositoriy.parse.CurrentParseDBUserManager;
import me.parlor.repositoriy.parse.IUsersManager;

public final class UserInfoInteractorModule_BindUserManagerFactory implements Factory<IUserInteractor> {
  private final UserInfoInteractorModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IUsersManager> userInfoManagerProvider;

  private final Provider<ICurrentUserManager> currentUserManagerProvider;

  /**
   * Supplies the CurrentParseDBUserManager passed as the majorParseService argument. The field is
   * named after the module method's parameter.
   */
  private final Provider<CurrentParseDBUserManager> majorParseServiceProvider;

  private final Provider<IFirebaseDatabaseManager> firebaseDatabaseManagerProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  /**
   * All six providers are stored without being called, so nothing is built until get() runs.
   */
  public UserInfoInteractorModule_BindUserManagerFactory(UserInfoInteractorModule module,
      Provider<Context> contextProvider, Provider<IUsersManager> userInfoManagerProvider,
      Provider<ICurrentUserManager> currentUserManagerProvider,
      Provider<CurrentParseDBUserManager> majorParseServiceProvider,
      Provider<IFirebaseDatabaseManager> firebaseDatabaseManagerProvider,
      Provider<NotificationService> notificationServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userInfoManagerProvider = userInfoManagerProvider;
    this.currentUserManagerProvider = currentUserManagerProvider;
    this.majorParseServiceProvider = majorParseServiceProvider;
    this.firebaseDatabaseManagerProvider = firebaseDatabaseManagerProvider;
    this.notificationServiceProvider = notificationServiceProvider;
  }

  @Override
  public IUserInteractor get() {
    // Providers are queried in constructor order: context, user info manager, current user
    // manager, Parse user manager, Firebase manager, then notification service. The first one that
    // throws aborts the whole build.
    return bindUserManager(module, contextProvider.get(), userInfoManagerProvider.get(), currentUserManagerProvider.get(), majorParseServiceProvider.get(), firebaseDatabaseManagerProvider.get(), notificationServiceProvider.get());
  }

  public static UserInfoInteractorModule_BindUserManagerFactory create(
      UserInfoInteractorModule module, Provider<Context> contextProvider,
      Provider<IUsersManager> userInfoManagerProvider,
      Provider<ICurrentUserManager> currentUserManagerProvider,
      Provider<CurrentParseDBUserManager> majorParseServiceProvider,
      Provider<IFirebaseDatabaseManager> firebaseDatabaseManagerProvider,
      Provider<NotificationService> notificationServiceProvider) {
    return new UserInfoInteractorModule_BindUserManagerFactory(module, contextProvider, userInfoManagerProvider, currentUserManagerProvider, majorParseServiceProvider, firebaseDatabaseManagerProvider, notificationServiceProvider);
  }

  /**
   * Takes already-resolved arguments and forwards them unchanged to the module. A null return from
   * the module method throws instead of reaching dependants.
   */
  public static IUserInteractor bindUserManager(UserInfoInteractorModule instance, Context context,
      IUsersManager userInfoManager, ICurrentUserManager currentUserManager,
      CurrentParseDBUserManager majorParseService,
      IFirebaseDatabaseManager firebaseDatabaseManager,
      NotificationService notificationService) {
    return Preconditions.checkNotNullFromProvides(instance.bindUserManager(context, userInfoManager, currentUserManager, majorParseService, firebaseDatabaseManager, notificationService));
  }
}
