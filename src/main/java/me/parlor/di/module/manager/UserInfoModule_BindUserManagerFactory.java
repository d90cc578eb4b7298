/*
 * Factory for IUsersManager. get() resolves a ParseUserController and a ChatsUseCase from their
 * providers, then calls the held UserInfoModule's bindUserManager through the static helper. The
 * static create builds the factory, and the static bindUserManager lets a caller pass ready
 * instances.
 */
package me.parlor.di.module.manager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.parlor.domain.usecase.ChatsUseCase;
import me.parlor.repositoriy.parse.IUsersManager;
import me.parlor.repositoriy.parse.ParseUserController;

public final class UserInfoModule_BindUserManagerFactory implements Factory<IUsersManager> {
  private final UserInfoModule module;

  private final Provider<ParseUserController> parseUserControllerProvider;

  private final Provider<ChatsUseCase> chatsUseCaseProvider;

  public UserInfoModule_BindUserManagerFactory(UserInfoModule module,
      Provider<ParseUserController> parseUserControllerProvider,
      Provider<ChatsUseCase> chatsUseCaseProvider) {
    this.module = module;
    this.parseUserControllerProvider = parseUserControllerProvider;
    this.chatsUseCaseProvider = chatsUseCaseProvider;
  }

  @Override
  public IUsersManager get() {
    // Both dependencies are fetched on every call, so two returned managers share a controller or
    // use case only if the corresponding provider hands back the same object.
    return bindUserManager(module, parseUserControllerProvider.get(), chatsUseCaseProvider.get());
  }

  public static UserInfoModule_BindUserManagerFactory create(UserInfoModule module,
      Provider<ParseUserController> parseUserControllerProvider,
      Provider<ChatsUseCase> chatsUseCaseProvider) {
    return new UserInfoModule_BindUserManagerFactory(module, parseUserControllerProvider, chatsUseCaseProvider);
  }

  public static IUsersManager bindUserManager(UserInfoModule instance,
      ParseUserController parseUserController, ChatsUseCase chatsUseCase) {
    // A null result from the module raises NullPointerException, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.bindUserManager(parseUserController, chatsUseCase));
  }
}
