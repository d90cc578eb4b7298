/*
 * Supplies NewsNotification to Dagger by fetching a Context from its provider and passing it to
 * NotificationModule.provideNewsNotifications. A null result is rejected before it reaches any
 * caller.
 */
package me.parlor.di.module.notification;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.parlor.di.module.notification.model.NewsNotification;

/**
 * A {@link Factory} for {@link NewsNotification} instances that are created by a {@link Module} and therefore
 * cannot use an {@code @Inject} constructor.
 */
public final class NotificationModule_ProvideNewsNotificationsFactory implements Factory<NewsNotification> {
  private final NotificationModule module;
  /**
   * Not resolved at construction; get() asks it for a Context each time.
   */
  private final Provider<Context> contextProvider;

  public NotificationModule_ProvideNewsNotificationsFactory(NotificationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NewsNotification get() {
    // Every call reaches the module method again; whether the same object comes back depends on
    // the scope around this factory.
    return provideNewsNotifications(module, contextProvider.get());
  }

  public static NotificationModule_ProvideNewsNotificationsFactory create(NotificationModule module,
      Provider<Context> contextProvider) {
    return new NotificationModule_ProvideNewsNotificationsFactory(module, contextProvider);
  }

  /**
   * Static form lets callers build the value from a module and Context directly;
   * checkNotNullFromProvides throws NullPointerException on a null return.
   */
  public static NewsNotification provideNewsNotifications(NotificationModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideNewsNotifications(context));
  }
}
