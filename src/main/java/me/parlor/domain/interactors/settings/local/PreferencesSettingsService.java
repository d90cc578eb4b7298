/*
 * Stores two boolean settings in a private SharedPreferences file that is looked up again from the
 * Context on each call. The keys come from the nested enum's toString. When a setting has never
 * been written, auto-accept reads as false and new-message push reads as true.
 */
package me.parlor.domain.interactors.settings.local;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesSettingsService implements ISettingsService {
    private Context mContext;

    public PreferencesSettingsService(Context context) {
        mContext = context;
    }

    @Override
    public boolean isAutoAccept() {
        return getSharedPreferences().getBoolean(Settings.AUTO_ACCEPT.toString(), false);
    }

    @Override
    public ISettingsService setAutoAccept(boolean isAutoAcceptEnabled) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putBoolean(Settings.AUTO_ACCEPT.toString(), isAutoAcceptEnabled);
        // apply writes to disk in the background, while the in-memory value is visible to the next
        // read at once.
        editor.apply();

        return this;
    }

    @Override
    public boolean isPushForNewMessage() {
        return getSharedPreferences().getBoolean(Settings.PUSH_FOR_NEW_MESSAGE.toString(), true);
    }

    @Override
    public ISettingsService setPushForNewMessage(boolean isEnabled) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putBoolean(Settings.PUSH_FOR_NEW_MESSAGE.toString(), isEnabled);
        // commit writes to disk synchronously on the calling thread, unlike the apply call in
        // setAutoAccept.
        editor.commit();

        return this;
    }

    private SharedPreferences getSharedPreferences() {
        return mContext.getSharedPreferences("PreferencesSettingsService", Context.MODE_PRIVATE);
    }

    private enum Settings {
        AUTO_ACCEPT("autoAccept"),
        PUSH_FOR_NEW_MESSAGE("pushForNewMessage");

        private final String mValue;

        Settings(final String text) {
            mValue = text;
        }

        /**
         * Returns the stored key string, so renaming a constant leaves persisted keys unchanged,
         * but changing the string leaves previously saved values unread.
         */
        @Override
        public String toString() {
            return mValue;
        }
    }
}
