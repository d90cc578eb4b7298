/*
 * Declares the same binding as FirebaseUserModule. Requests for IUserSessionManager resolve to
 * FirebaseUserSessionManager, kept once per FirebaseScope component.
 */
package me.parlor.di.module.manager.user;

import dagger.Binds;
import dagger.Module;

import me.parlor.di.scope.FirebaseScope;
import me.parlor.domain.components.firebase.user.FirebaseUserSessionManager;
import me.parlor.domain.components.firebase.user.IUserSessionManager;

@Module
public abstract class GoogleFirebaseUserModule {

    @Binds
    @FirebaseScope
    public abstract IUserSessionManager bindUserManager(FirebaseUserSessionManager sessionManager);
}
