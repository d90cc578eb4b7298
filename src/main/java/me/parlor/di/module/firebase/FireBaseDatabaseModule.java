/*
 * Dagger module that binds IFirebaseDatabaseManager to FirebaseDatabaseManager, so injecting the
 * interface yields that class.
 */
package me.parlor.di.module.firebase;

import dagger.Binds;
import dagger.Module;

import javax.inject.Singleton;

import me.parlor.repositoriy.firebase.FirebaseDatabaseManager;
import me.parlor.repositoriy.firebase.IFirebaseDatabaseManager;

@Module
public abstract class FireBaseDatabaseModule {

    @Singleton
    @Binds
    public abstract IFirebaseDatabaseManager bindFirebaseDataBaseManager(FirebaseDatabaseManager databaseManager);
}
