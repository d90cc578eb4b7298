/*
 * Reads remote settings from the Parse config, either fetched from the server or taken from the
 * copy the SDK last kept.
 */
package me.parlor.repositoriy.parse;

import java.util.NoSuchElementException;

import javax.inject.Inject;

import io.reactivex.Single;

/**
 * Reads the remote settings through the Parse SDK's config.
 */
public class ParseConfigManager implements ParseConfig {

    @Inject
    public ParseConfigManager() {
    }

    @Override
    public Single<Object> getConfigSingle(ConfigKey key) {
        return Single.fromCallable(() -> {
            // This is a blocking fetch, so it runs on the subscriber's thread; a missing key
            // becomes an error of the Single.
            Object value = com.parse.ParseConfig.get().get(key.toString());
            if (value == null) {
                throw new NoSuchElementException("No config parameter " + key);
            }
            return value;
        });
    }

    @Override
    public Object getConfig(ConfigKey key) {
        return com.parse.ParseConfig.getCurrentConfig().get(key.toString());
    }
}
