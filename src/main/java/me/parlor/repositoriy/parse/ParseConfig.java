package me.parlor.repositoriy.parse;

import io.reactivex.Single;

/**
 * The app's remote settings, kept in the Parse server's config.
 */
public interface ParseConfig {

    /** The config parameters, named on the server as the constants are named here. */
    enum ConfigKey {
        ALLOW_FIREBASE_MESSAGING,
        APP_SHOW_AD_WHEN_NO_PIC,
        DEFAULT_PROFILE_PICTURE_URL,
        ICE_SERVERS,
        IMGUR_AUTH_CLIENT_ID,
        INTERSTITIAL_FREQ_VALUE,
        IS_ENABLED_TEST_MODE,
        MIN_SECOND_FOR_PARSE_CDR,
        PROFILE_DEEP_LINK,
        X_RAPID_API_Key
    }

    /** Fetches the config from the server; fails when the parameter is not set. */
    Single<Object> getConfigSingle(ConfigKey key);

    /** The value in the config last fetched, or null. */
    Object getConfig(ConfigKey key);
}
