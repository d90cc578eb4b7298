/*
 * Supplies NotificationService from AppModule.provideNotificationService, which takes no arguments
 * and returns a new ParsePersistenceNotificationService. The factory holds only the module, so get
 * is just that call followed by a null check.
 */
package me.parlor.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.parlor.infrastructure.notifications.NotificationService;

public final class AppModule_ProvideNotificationServiceFactory implements Factory<NotificationService> {
  private final AppModule module;

  public AppModule_ProvideNotificationServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public NotificationService get() {
    return provideNotificationService(module);
  }

  public static AppModule_ProvideNotificationServiceFactory create(AppModule module) {
    return new AppModule_ProvideNotificationServiceFactory(module);
  }

  public static NotificationService provideNotificationService(AppModule instance) {
    // Throws NullPointerException for a null module result.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationService());
  }
}
