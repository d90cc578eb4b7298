/*
 * Builds the IUserInteractor by constructing UserInteractor from six injected collaborators. It
 * includes UserInfoModule and ParseThreadsEngineModule, so components that install this module
 * also receive their bindings.
 */
package me.parlor.di.module.interactor;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import me.parlor.di.module.flutter.ParseThreadsEngineModule;
import me.parlor.di.module.manager.UserInfoModule;
import me.parlor.domain.components.user.current.ICurrentUserManager;
import me.parlor.domain.interactors.user.IUserInteractor;
import me.parlor.domain.interactors.user.UserInteractor;
import me.parlor.infrastructure.notifications.NotificationService;
import me.parlor.repositoriy.firebase.IFirebaseDatabaseManager;
import me.parlor.repositoriy.parse.CurrentParseDBUserManager;
import me.parlor.repositoriy.parse.IUsersManager;

@Module(includes = {UserInfoModule.class, ParseThreadsEngineModule.class})
public class UserInfoInteractorModule {

    // With @Singleton, the component caches the first UserInteractor and returns that same object
    // for every later request within that component. All dependants therefore share one instance.
    // Arguments go to the constructor in the order they are declared here.
    @Singleton
    @Provides
    IUserInteractor bindUserManager(Context context, IUsersManager userInfoManager, ICurrentUserManager currentUserManager, CurrentParseDBUserManager majorParseService, IFirebaseDatabaseManager firebaseDatabaseManager, NotificationService notificationService) {
        return new UserInteractor(context, userInfoManager, currentUserManager, majorParseService, firebaseDatabaseManager, notificationService);
    }
}
