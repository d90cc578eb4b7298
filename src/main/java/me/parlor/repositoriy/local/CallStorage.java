/*
 * Reads, writes and clears a single string stored under a fixed key in a KeyValueStorage. get
 * passes null as the default, and unset writes null under the same key.
 */
package me.parlor.repositoriy.local;

public class CallStorage {
    private static final String KEY = "prev_reff";
    private final KeyValueStorage storage;

    public CallStorage(KeyValueStorage storage) {
        this.storage = storage;
    }

    public String get() {
        return storage.getString(KEY, null);
    }

    public void set(String value) {
        storage.setString(KEY, value);
    }

    public void unset() {
        storage.setString(KEY, null);
    }
}
