/*
 * Tells the Dagger graph to supply FirebaseUserSessionManager wherever an IUserSessionManager is
 * requested, with one instance per FirebaseScope component.
 */
package me.parlor.di.module.manager.user;

import dagger.Binds;
import dagger.Module;

import me.parlor.di.scope.FirebaseScope;
import me.parlor.domain.components.firebase.user.FirebaseUserSessionManager;
import me.parlor.domain.components.firebase.user.IUserSessionManager;

@Module
public abstract class FirebaseUserModule {

    @Binds
    @FirebaseScope
    public abstract IUserSessionManager bindUserManager(FirebaseUserSessionManager sessionManager);
}
