/*
 * Supplies ChatViewModel instances to Dagger. The five providers cover chat use cases, profile and
 * chat analytics trackers, chat notifications and image uploading. get() queries each of them on
 * every call and passes the results to the view model's constructor through newInstance. The
 * static create builds the factory from providers, while newInstance builds a view model from
 * values that are already resolved.
 */
package me.parlor.presentation.ui.screens.chat.message;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.analytics.data.tracker.ChatAnalyticsTracker;
import me.parlor.analytics.data.tracker.ProfileAnalyticsTracker;
import me.parlor.di.module.notification.model.ChatNotification;
import me.parlor.domain.usecase.ChatsUseCase;
import me.parlor.repositoriy.imgur.ImageUploadService;

public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  private final Provider<ChatsUseCase> chatsUseCaseProvider;

  private final Provider<ProfileAnalyticsTracker> profileAnalyticsProvider;

  private final Provider<ChatAnalyticsTracker> chatAnalyticsProvider;

  private final Provider<ChatNotification> notificationProvider;

  private final Provider<ImageUploadService> imageUploaderProvider;

  public ChatViewModel_Factory(Provider<ChatsUseCase> chatsUseCaseProvider,
      Provider<ProfileAnalyticsTracker> profileAnalyticsProvider,
      Provider<ChatAnalyticsTracker> chatAnalyticsProvider,
      Provider<ChatNotification> notificationProvider,
      Provider<ImageUploadService> imageUploaderProvider) {
    this.chatsUseCaseProvider = chatsUseCaseProvider;
    this.profileAnalyticsProvider = profileAnalyticsProvider;
    this.chatAnalyticsProvider = chatAnalyticsProvider;
    this.notificationProvider = notificationProvider;
    this.imageUploaderProvider = imageUploaderProvider;
  }

  @Override
  public ChatViewModel get() {
    // The argument order must match the ChatViewModel constructor: use case, profile analytics,
    // chat analytics, notification, then image uploader. The two trackers have different types, so
    // swapping them would not compile. Adding a constructor parameter means updating the
    // constructor, create and newInstance here.
    return newInstance(chatsUseCaseProvider.get(), profileAnalyticsProvider.get(), chatAnalyticsProvider.get(), notificationProvider.get(), imageUploaderProvider.get());
  }

  public static ChatViewModel_Factory create(Provider<ChatsUseCase> chatsUseCaseProvider,
      Provider<ProfileAnalyticsTracker> profileAnalyticsProvider,
      Provider<ChatAnalyticsTracker> chatAnalyticsProvider,
      Provider<ChatNotification> notificationProvider,
      Provider<ImageUploadService> imageUploaderProvider) {
    return new ChatViewModel_Factory(chatsUseCaseProvider, profileAnalyticsProvider, chatAnalyticsProvider, notificationProvider, imageUploaderProvider);
  }

  public static ChatViewModel newInstance(ChatsUseCase chatsUseCase,
      ProfileAnalyticsTracker profileAnalytics, ChatAnalyticsTracker chatAnalytics,
      ChatNotification notification, ImageUploadService imageUploader) {
    return new ChatViewModel(chatsUseCase, profileAnalytics, chatAnalytics, notification, imageUploader);
  }
}
