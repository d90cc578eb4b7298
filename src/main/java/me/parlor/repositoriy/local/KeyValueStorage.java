package me.parlor.repositoriy.local;

import androidx.annotation.Nullable;

/**
 * Small values kept across launches, by key.
 */
public interface KeyValueStorage {
    boolean getBoolean(String key, boolean defaultValue);

    void setBoolean(String key, boolean value);

    @Nullable
    String getString(String key, @Nullable String defaultValue);

    /** A null value removes the key. */
    void setString(String key, @Nullable String value);
}
