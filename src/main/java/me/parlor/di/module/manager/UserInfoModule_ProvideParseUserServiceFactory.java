/*
 * Factory for ParseUserController with no dependencies. get() calls the held UserInfoModule's
 * provideParseUserService through the static helper, which turns a null result into a
 * NullPointerException.
 */
package me.parlor.di.module.manager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.parlor.repositoriy.parse.ParseUserController;

public final class UserInfoModule_ProvideParseUserServiceFactory implements Factory<ParseUserController> {
  private final UserInfoModule module;

  public UserInfoModule_ProvideParseUserServiceFactory(UserInfoModule module) {
    this.module = module;
  }

  @Override
  public ParseUserController get() {
    // Returns a new controller on each call, because the module method constructs one every time.
    return provideParseUserService(module);
  }

  public static UserInfoModule_ProvideParseUserServiceFactory create(UserInfoModule module) {
    return new UserInfoModule_ProvideParseUserServiceFactory(module);
  }

  public static ParseUserController provideParseUserService(UserInfoModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideParseUserService());
  }
}
