/*
 * Implements the key-value storage on one SharedPreferences file handed in by the caller, so its
 * keys share that file's namespace.
 */
package me.parlor.repositoriy.local;

import android.content.SharedPreferences;

import androidx.annotation.Nullable;

/**
 * Keeps the values in one SharedPreferences file.
 */
public class SharedPreferencesStorageAdapter implements KeyValueStorage {
    private final SharedPreferences preferences;

    public SharedPreferencesStorageAdapter(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    @Override
    public void setBoolean(String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value, but a crash before the write can lose it.
        preferences.edit().putBoolean(key, value).apply();
    }

    @Nullable
    @Override
    public String getString(String key, @Nullable String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    @Override
    public void setString(String key, @Nullable String value) {
        if (value == null) {
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putString(key, value).apply();
        }
    }
}
