/*
 * Dagger factory for IChatManager, built by ChatModule from an IChatThreadsManager and an
 * IChatRepository. Both providers are resolved inside get(), threads manager first. The results go
 * to the static provideChatManager, which calls the module and throws if it returns null.
 */
package me.parlor.di.module.chat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.parlor.domain.components.chat.IChatManager;
import me.parlor.domain.components.chat.IChatRepository;
import me.parlor.domain.components.flutter.manager.IChatThreadsManager;

public final class ChatModule_ProvideChatManagerFactory implements Factory<IChatManager> {
  private final ChatModule module;

  private final Provider<IChatThreadsManager> threadsManagerProvider;

  private final Provider<IChatRepository> chatRepositoryProvider;

  public ChatModule_ProvideChatManagerFactory(
      ChatModule module,
      Provider<IChatThreadsManager> threadsManagerProvider,
      Provider<IChatRepository> chatRepositoryProvider) {
    this.module = module;
    this.threadsManagerProvider = threadsManagerProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public IChatManager get() {
    // Each call resolves both providers again. This factory caches no instance, so any single
    // shared manager has to come from scoping applied around it.
    return provideChatManager(module, threadsManagerProvider.get(), chatRepositoryProvider.get());
  }

  public static ChatModule_ProvideChatManagerFactory create(
      ChatModule module,
      Provider<IChatThreadsManager> threadsManagerProvider,
      Provider<IChatRepository> chatRepositoryProvider) {
    return new ChatModule_ProvideChatManagerFactory(
        module, threadsManagerProvider, chatRepositoryProvider);
  }

  public static IChatManager provideChatManager(
      ChatModule instance, IChatThreadsManager threadsManager, IChatRepository chatRepository) {
    // A null from the module method raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        instance.provideChatManager(threadsManager, chatRepository));
  }
}
