/*
 * Supplies ChatManager instances for Dagger from a chat repository provider and a threads manager
 * provider. get() asks each provider once per call, repository first, and builds a new ChatManager
 * through newInstance.
 */
package me.parlor.domain.components.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.domain.components.flutter.manager.IChatThreadsManager;

public final class ChatManager_Factory implements Factory<ChatManager> {
  private final Provider<IChatRepository> chatRepProvider;

  private final Provider<IChatThreadsManager> threadsManagerProvider;

  public ChatManager_Factory(Provider<IChatRepository> chatRepProvider,
      Provider<IChatThreadsManager> threadsManagerProvider) {
    this.chatRepProvider = chatRepProvider;
    this.threadsManagerProvider = threadsManagerProvider;
  }

  @Override
  public ChatManager get() {
    return newInstance(chatRepProvider.get(), threadsManagerProvider.get());
  }

  /**
   * Only wraps the given providers in a new factory; neither provider is called here.
   */
  public static ChatManager_Factory create(Provider<IChatRepository> chatRepProvider,
      Provider<IChatThreadsManager> threadsManagerProvider) {
    return new ChatManager_Factory(chatRepProvider, threadsManagerProvider);
  }

  public static ChatManager newInstance(IChatRepository chatRep,
      IChatThreadsManager threadsManager) {
    return new ChatManager(chatRep, threadsManager);
  }
}
