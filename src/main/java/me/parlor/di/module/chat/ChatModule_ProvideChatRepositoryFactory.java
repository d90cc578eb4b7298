/*
 * Dagger factory that turns a ChatContext into an IChatRepository through
 * ChatModule.provideChatRepository. The ChatContext is itself built by
 * ChatModule.provideChatContext in this package. It is fetched from its provider only when get()
 * runs.
 */
package me.parlor.di.module.chat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.parlor.domain.components.chat.ChatContext;
import me.parlor.domain.components.chat.IChatRepository;

public final class ChatModule_ProvideChatRepositoryFactory
    implements Factory<IChatRepository> {
  private final ChatModule module;

  private final Provider<ChatContext> chatContextProvider;

  public ChatModule_ProvideChatRepositoryFactory(
      ChatModule module, Provider<ChatContext> chatContextProvider) {
    this.module = module;
    this.chatContextProvider = chatContextProvider;
  }

  @Override
  public IChatRepository get() {
    return provideChatRepository(module, chatContextProvider.get());
  }

  public static ChatModule_ProvideChatRepositoryFactory create(
      ChatModule module, Provider<ChatContext> chatContextProvider) {
    return new ChatModule_ProvideChatRepositoryFactory(module, chatContextProvider);
  }

  public static IChatRepository provideChatRepository(
      ChatModule instance, ChatContext chatContext) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideChatRepository(chatContext));
  }
}
