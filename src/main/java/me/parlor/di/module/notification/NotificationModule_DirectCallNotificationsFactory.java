/*
 * Supplies DirectCallNotification to Dagger by fetching a Context from its provider and passing it
 * to NotificationModule.directCallNotifications. A null result is rejected before it reaches any
 * caller.
 */
package me.parlor.di.module.notification;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.parlor.di.module.notification.model.DirectCallNotification;

/**
 * A {@link Factory} for {@link DirectCallNotification} instances that are created by a {@link Module} and therefore
 * cannot use an {@code @Inject} constructor.
 */
public final class NotificationModule_DirectCallNotificationsFactory implements Factory<DirectCallNotification> {
  private final NotificationModule module;
  /**
   * Not resolved at construction; get() asks it for a Context each time.
   */
  private final Provider<Context> contextProvider;

  public NotificationModule_DirectCallNotificationsFactory(NotificationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DirectCallNotification get() {
    // Every call reaches the module method again; whether the same object comes back depends on
    // the scope around this factory.
    return directCallNotifications(module, contextProvider.get());
  }

  public static NotificationModule_DirectCallNotificationsFactory create(NotificationModule module,
      Provider<Context> contextProvider) {
    return new NotificationModule_DirectCallNotificationsFactory(module, contextProvider);
  }

  /**
   * Static form lets callers build the value from a module and Context directly; a null return
   * raises NullPointerException.
   */
  public static DirectCallNotification directCallNotifications(NotificationModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.directCallNotifications(context));
  }
}
