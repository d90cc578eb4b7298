/*
 * A Dagger members injector fills six fields of MessagingServiceFCM. It holds one Provider per
 * field, and injectMembers pulls a value from each and writes it through a matching static setter.
 * Each setter can also be called alone to set a single field. The fields are assigned directly, so
 * none of them can be private or final.
 */
package me.parlor.presentation.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.parlor.di.module.notification.model.CelebrityOnlineNotification;
import me.parlor.di.module.notification.model.ChatNotification;
import me.parlor.di.module.notification.model.DirectCallNotification;
import me.parlor.di.module.notification.model.NewsNotification;
import me.parlor.infrastructure.notifications.NotificationService;
import me.parlor.presentation.naviagtor.INavigator;

public final class MessagingServiceFCM_MembersInjector implements MembersInjector<MessagingServiceFCM> {
  /**
   * The providers are stored, not resolved, so no value is created until injectMembers runs.
   */
  private final Provider<INavigator> navigatorProvider;

  private final Provider<NotificationService> serviceProvider;

  private final Provider<ChatNotification> chatNotificationProvider;

  private final Provider<DirectCallNotification> directCallNotificationProvider;

  private final Provider<NewsNotification> newsNotificationProvider;

  private final Provider<CelebrityOnlineNotification> celebrityOnlineNotificationProvider;

  /**
   * The constructor and create take the providers in the same order. Each has a distinct type, so
   * passing them in the wrong order fails to compile.
   */
  public MessagingServiceFCM_MembersInjector(Provider<INavigator> navigatorProvider,
      Provider<NotificationService> serviceProvider,
      Provider<ChatNotification> chatNotificationProvider,
      Provider<DirectCallNotification> directCallNotificationProvider,
      Provider<NewsNotification> newsNotificationProvider,
      Provider<CelebrityOnlineNotification> celebrityOnlineNotificationProvider) {
    this.navigatorProvider = navigatorProvider;
    this.serviceProvider = serviceProvider;
    this.chatNotificationProvider = chatNotificationProvider;
    this.directCallNotificationProvider = directCallNotificationProvider;
    this.newsNotificationProvider = newsNotificationProvider;
    this.celebrityOnlineNotificationProvider = celebrityOnlineNotificationProvider;
  }

  /**
   * Static factory that returns a new injector on each call, exactly as the constructor does.
   */
  public static MembersInjector<MessagingServiceFCM> create(
      Provider<INavigator> navigatorProvider,
      Provider<NotificationService> serviceProvider,
      Provider<ChatNotification> chatNotificationProvider,
      Provider<DirectCallNotification> directCallNotificationProvider,
      Provider<NewsNotification> newsNotificationProvider,
      Provider<CelebrityOnlineNotification> celebrityOnlineNotificationProvider) {
    return new MessagingServiceFCM_MembersInjector(navigatorProvider, serviceProvider, chatNotificationProvider, directCallNotificationProvider, newsNotificationProvider, celebrityOnlineNotificationProvider);
  }

  /**
   * get() is called on all six providers for each injected instance, so an unscoped binding gives
   * each service its own objects.
   */
  @Override
  public void injectMembers(MessagingServiceFCM instance) {
    // Fields are set in declaration order. If a provider throws, the earlier fields stay set and
    // the later ones are left untouched.
    injectNavigator(instance, navigatorProvider.get());
    injectService(instance, serviceProvider.get());
    injectChatNotification(instance, chatNotificationProvider.get());
    injectDirectCallNotification(instance, directCallNotificationProvider.get());
    injectNewsNotification(instance, newsNotificationProvider.get());
    injectCelebrityOnlineNotification(instance, celebrityOnlineNotificationProvider.get());
  }

  /**
   * The value is stored as given with no null check; the same holds for the other five setters.
   */
  public static void injectNavigator(MessagingServiceFCM instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectService(MessagingServiceFCM instance, NotificationService service) {
    instance.service = service;
  }

  public static void injectChatNotification(MessagingServiceFCM instance,
      ChatNotification chatNotification) {
    instance.chatNotification = chatNotification;
  }

  public static void injectDirectCallNotification(MessagingServiceFCM instance,
      DirectCallNotification directCallNotification) {
    instance.directCallNotification = directCallNotification;
  }

  public static void injectNewsNotification(MessagingServiceFCM instance,
      NewsNotification newsNotification) {
    instance.newsNotification = newsNotification;
  }

  public static void injectCelebrityOnlineNotification(MessagingServiceFCM instance,
      CelebrityOnlineNotification celebrityOnlineNotification) {
    instance.celebrityOnlineNotification = celebrityOnlineNotification;
  }
}
