/*
 * Builds a chain of local storage from the Context. The Context gives a private SharedPreferences
 * file named "Parlor". SharedPreferencesStorageAdapter wraps that file as KeyValueStorage, and
 * CallStorage is built on top of it. The cache and settings interfaces are bound to their concrete
 * classes. Every binding here is Singleton, so each object is created once per component.
 */
package me.parlor.di.module.manager;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import me.parlor.repositoriy.cache.CashManager;
import me.parlor.repositoriy.cache.ICacheManager;
import me.parlor.repositoriy.local.CallStorage;
import me.parlor.repositoriy.local.KeyValueStorage;
import me.parlor.repositoriy.local.SharedPreferencesStorageAdapter;
import me.parlor.repositoriy.settings.PreferenceStorage;
import me.parlor.repositoriy.settings.SettingsStorage;

/**
 * Application storage module for providing dependency.
 */
@Module
public abstract class LocalStorageModule {

    /**
     * The Named qualifier keeps this SharedPreferences apart from any other SharedPreferences
     * binding, so consumers must ask for the same name.
     */
    @Provides
    @Named("PARLOR")
    @Singleton
    public static SharedPreferences parlorPreferences(Context context) {
        return context.getSharedPreferences("Parlor", Context.MODE_PRIVATE);
    }

    @Provides
    @Singleton
    public static KeyValueStorage keyValueStorage(@Named("PARLOR") SharedPreferences preferences) {
        return new SharedPreferencesStorageAdapter(preferences);
    }

    @Provides
    @Singleton
    public static CallStorage callStorage(KeyValueStorage keyValueStorage) {
        return new CallStorage(keyValueStorage);
    }

    /**
     * Binds only maps an interface to an implementation that Dagger constructs itself, so no
     * method body is needed.
     */
    @Binds
    @Singleton
    public abstract ICacheManager bindCacheManager(CashManager manager);

    @Binds
    @Singleton
    public abstract SettingsStorage bindSettings(PreferenceStorage storage);
}
