/*
 * Produces a ChatViewModel through ViewModelModule's chat method. On each get call it resolves
 * five dependencies in this order: the chats use case, the profile and chat analytics trackers, a
 * ChatNotification and an ImageUploadService. It then passes them to chat, which forwards them to
 * the module and rejects a null result. No view model is cached here; whether the dependencies
 * themselves are shared depends on the providers handed in.
 */
package me.parlor.di.module.mvvm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.parlor.analytics.data.tracker.ChatAnalyticsTracker;
import me.parlor.analytics.data.tracker.ProfileAnalyticsTracker;
import me.parlor.di.module.notification.model.ChatNotification;
import me.parlor.domain.usecase.ChatsUseCase;
import me.parlor.presentation.ui.screens.chat.message.ChatViewModel;
import me.parlor.repositoriy.imgur.ImageUploadService;

public final class ViewModelModule_ChatFactory implements Factory<ChatViewModel> {
  /**
   * The module whose chat method does the actual construction. The static helper takes it
   * explicitly, so the same call works without a factory object.
   */
  private final ViewModelModule module;

  private final Provider<ChatsUseCase> chatUseCaseProvider;

  private final Provider<ProfileAnalyticsTracker> profileAnalyticsProvider;

  private final Provider<ChatAnalyticsTracker> chatAnalyticsProvider;

  private final Provider<ChatNotification> notificationProvider;

  private final Provider<ImageUploadService> imageUploadServiceProvider;

  public ViewModelModule_ChatFactory(ViewModelModule module,
      Provider<ChatsUseCase> chatUseCaseProvider,
      Provider<ProfileAnalyticsTracker> profileAnalyticsProvider,
      Provider<ChatAnalyticsTracker> chatAnalyticsProvider,
      Provider<ChatNotification> notificationProvider,
      Provider<ImageUploadService> imageUploadServiceProvider) {
    this.module = module;
    this.chatUseCaseProvider = chatUseCaseProvider;
    this.profileAnalyticsProvider = profileAnalyticsProvider;
    this.chatAnalyticsProvider = chatAnalyticsProvider;
    this.notificationProvider = notificationProvider;
    this.imageUploadServiceProvider = imageUploadServiceProvider;
  }

  @Override
  public ChatViewModel get() {
    // Each get pulls a fresh value from every provider before building. The scoping of the five
    // dependencies is therefore decided by whoever passed the providers to create.
    return chat(module, chatUseCaseProvider.get(), profileAnalyticsProvider.get(), chatAnalyticsProvider.get(), notificationProvider.get(), imageUploadServiceProvider.get());
  }

  public static ViewModelModule_ChatFactory create(ViewModelModule module,
      Provider<ChatsUseCase> chatUseCaseProvider,
      Provider<ProfileAnalyticsTracker> profileAnalyticsProvider,
      Provider<ChatAnalyticsTracker> chatAnalyticsProvider,
      Provider<ChatNotification> notificationProvider,
      Provider<ImageUploadService> imageUploadServiceProvider) {
    return new ViewModelModule_ChatFactory(module, chatUseCaseProvider, profileAnalyticsProvider, chatAnalyticsProvider, notificationProvider, imageUploadServiceProvider);
  }

  public static ChatViewModel chat(ViewModelModule instance, ChatsUseCase chatUseCase,
      ProfileAnalyticsTracker profileAnalytics, ChatAnalyticsTracker chatAnalytics,
      ChatNotification notification, ImageUploadService imageUploadService) {
    // Throws a NullPointerException via checkNotNullFromProvides when the module's chat method
    // returns null.
    return Preconditions.checkNotNullFromProvides(instance.chat(chatUseCase, profileAnalytics, chatAnalytics, notification, imageUploadService));
  }
}
