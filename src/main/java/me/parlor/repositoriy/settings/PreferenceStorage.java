/*
 * Implements SettingsStorage on Android SharedPreferences: the login email and password, the
 * interstitial counter and the auto-accept flag live in the "Parlor" file, and the call filter is
 * kept as Gson JSON in the "filters" file. Every write goes through writeToSettings, which opens
 * the named file, lets a lambda put values on one editor and applies it; reads open the file
 * directly and supply their own defaults. The "Parlor" file and its email, password and counter
 * keys are the ones SharedPreferenceUtil also uses, so each class sees values the other wrote.
 */
package me.parlor.repositoriy.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import javax.inject.Inject;

import me.parlor.repositoriy.settings.models.CallFilter;

public class PreferenceStorage implements SettingsStorage {

    private Context context;

    @Inject
    public PreferenceStorage(Context context) {
        this.context = context;
    }

    /**
     * All edits from one callback land in one editor and one apply(), so multi-key changes such as
     * clearAuthData are stored together; apply() updates the in-memory values at once and writes
     * to disk in the background, so a read right after a write sees the new value.
     */
    private void writeToSettings(String settingsFileName, SaveCallback saveCallback) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(settingsFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        saveCallback.write(editor);
        editor.apply();
    }

    @Override
    public void writePassword(String password) {
        writeToSettings(Files.PARLOR, editor -> editor.putString(Fields.PASSWORD_TAG, password));
    }

    @Override
    public String getPassword() {
        SharedPreferences sharedPrefs = context.getSharedPreferences(Files.PARLOR, Context.MODE_PRIVATE);
        // Returns null when nothing was stored for this key, or after clearAuthData.
        return sharedPrefs.getString(Fields.PASSWORD_TAG, null);
    }

    @Override
    public void writeEmail(String email) {
        writeToSettings(Files.PARLOR, editor -> editor.putString(Fields.EMAIL_TAG, email));
    }

    @Override
    public String getEmail() {
        SharedPreferences sharedPrefs = context.getSharedPreferences(Files.PARLOR, Context.MODE_PRIVATE);
        return sharedPrefs.getString(Fields.EMAIL_TAG, null);
    }

    @Override
    public void clearAuthData() {
        // Putting null for a key removes it, so after this call getEmail and getPassword return
        // null rather than an empty string.
        writeToSettings(Files.PARLOR, editor -> {
            editor.putString(Fields.EMAIL_TAG, null);
            editor.putString(Fields.PASSWORD_TAG, null);
        });
    }

    @Override
    public void writeInterstitialCounter(int value) {
        writeToSettings(Files.PARLOR, editor -> editor.putInt(Fields.INTERSTITIAL_COUNTER, value));
    }

    @Override
    public int getInterstitialCounter() {
        SharedPreferences sharedPrefs = context.getSharedPreferences(Files.PARLOR, Context.MODE_PRIVATE);
        return sharedPrefs.getInt(Fields.INTERSTITIAL_COUNTER, 0);
    }

    @Override
    public boolean getIsAutoAccept() {
        SharedPreferences sharedPrefs = context.getSharedPreferences(Files.PARLOR, Context.MODE_PRIVATE);
        // Defaults to true, so auto-accept is on until setAutoAccept(false) has been stored.
        return sharedPrefs.getBoolean(Fields.AUTO_ACCEPT, true);
    }

    @Override
    public void setAutoAccept(boolean isAutoAcept) {
        writeToSettings(Files.PARLOR, editor -> editor.putBoolean(Fields.AUTO_ACCEPT, isAutoAcept));
    }

    @Override
    public void writeCallFilter(CallFilter callFilter) {
        writeToSettings(Files.FILTERS, editor -> {
            Gson gson = new Gson();
            String jsonInString = gson.toJson(callFilter);
            editor.putString(Fields.CALL_FILTER, jsonInString);
        });
    }

    @Override
    public CallFilter getCallFilter() {
        SharedPreferences sharedPrefs = context.getSharedPreferences(Files.FILTERS, Context.MODE_PRIVATE);

        Gson gson = new Gson();
        CallFilter callFilter;

        // Checking contains first means a filter that was never saved yields a default CallFilter
        // (BOTH, and an Age with no bounds) instead of handing null to Gson.
        if(sharedPrefs.contains(Fields.CALL_FILTER)) {
            String jsonCallFilter = sharedPrefs.getString(Fields.CALL_FILTER, null);
            callFilter = gson.fromJson(jsonCallFilter, CallFilter.class);
        } else {
            callFilter = new CallFilter();
        }

        return callFilter;
    }

    private interface Files {
        String PARLOR = "Parlor";
        String FILTERS = "filters";
    }

    private interface Fields {
        String PASSWORD_TAG = "passwod";
        String EMAIL_TAG = "email";
        String INTERSTITIAL_COUNTER = "interstitial_counter";
        String AUTO_ACCEPT = "autoAccept";
        String CALL_FILTER = "call_Filter";
    }

    private interface SaveCallback {
        void write(SharedPreferences.Editor editor);
    }
}
