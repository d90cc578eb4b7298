/*
 * Tells Dagger that requests for ICelebritiesFollowersManager are served by
 * CelebritiesFollowersManager, with one instance kept for each FirebaseScope component.
 */
package me.parlor.di.module.manager;

import dagger.Binds;
import dagger.Module;

import me.parlor.di.scope.FirebaseScope;
import me.parlor.domain.components.firebase.celebrities.CelebritiesFollowersManager;
import me.parlor.domain.components.firebase.celebrities.ICelebritiesFollowersManager;

@Module
public abstract class CelebritiesFollowersModule {

    @Binds
    @FirebaseScope
    public abstract ICelebritiesFollowersManager bindCelebrityManager(CelebritiesFollowersManager celebrityManager);
}
