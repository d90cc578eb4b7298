/*
 * A Dagger members injector sets ActionReceiver's chatsUseCase field from a Provider. The field is
 * written directly, so it must not be private or final.
 */
package me.parlor.presentation.receiver;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.parlor.domain.usecase.ChatsUseCase;

public final class ActionReceiver_MembersInjector implements MembersInjector<ActionReceiver> {
  private final Provider<ChatsUseCase> chatsUseCaseProvider;

  public ActionReceiver_MembersInjector(Provider<ChatsUseCase> chatsUseCaseProvider) {
    this.chatsUseCaseProvider = chatsUseCaseProvider;
  }

  public static MembersInjector<ActionReceiver> create(
      Provider<ChatsUseCase> chatsUseCaseProvider) {
    return new ActionReceiver_MembersInjector(chatsUseCaseProvider);
  }

  @Override
  public void injectMembers(ActionReceiver instance) {
    // get() is called on each injection, so whether receivers share one ChatsUseCase depends on
    // the provider's binding.
    injectChatsUseCase(instance, chatsUseCaseProvider.get());
  }

  public static void injectChatsUseCase(ActionReceiver instance, ChatsUseCase chatsUseCase) {
    instance.chatsUseCase = chatsUseCase;
  }
}
