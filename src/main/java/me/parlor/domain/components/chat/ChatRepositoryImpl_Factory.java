/*
 * Supplies ChatRepositoryImpl instances for Dagger. Each get() resolves one ChatContext from the
 * provider and passes it to the constructor through newInstance, producing a new repository on
 * every call.
 */
package me.parlor.domain.components.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatRepositoryImpl_Factory implements Factory<ChatRepositoryImpl> {
  private final Provider<ChatContext> chatContextProvider;

  public ChatRepositoryImpl_Factory(Provider<ChatContext> chatContextProvider) {
    this.chatContextProvider = chatContextProvider;
  }

  @Override
  public ChatRepositoryImpl get() {
    return newInstance(chatContextProvider.get());
  }

  /**
   * Only stores the provider; the ChatContext is not resolved here.
   */
  public static ChatRepositoryImpl_Factory create(Provider<ChatContext> chatContextProvider) {
    return new ChatRepositoryImpl_Factory(chatContextProvider);
  }

  public static ChatRepositoryImpl newInstance(ChatContext chatContext) {
    return new ChatRepositoryImpl(chatContext);
  }
}
