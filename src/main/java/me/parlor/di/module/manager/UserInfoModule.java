/*
 * Provides the Parse-backed user manager. A new ParseUserController is created on each request and
 * combined with ChatsUseCase into a ParserUserInfoManager.
 */
package me.parlor.di.module.manager;

import dagger.Module;
import dagger.Provides;

import me.parlor.domain.usecase.ChatsUseCase;
import me.parlor.repositoriy.parse.IUsersManager;
import me.parlor.repositoriy.parse.ParseUserController;
import me.parlor.repositoriy.parse.ParserUserInfoManager;

@Module
public class UserInfoModule {

    @Provides
    IUsersManager bindUserManager(ParseUserController parseUserService, ChatsUseCase chatsUseCase) {
        return new ParserUserInfoManager(parseUserService, chatsUseCase);
    }

    /**
     * Unscoped, so each request for ParseUserController constructs a separate controller.
     */
    @Provides
    ParseUserController provideParseUserService(){
        return new ParseUserController();
    }
}
