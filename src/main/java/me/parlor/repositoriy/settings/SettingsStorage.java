/*
 * Contract for the app's persisted settings: the login email and password, an interstitial
 * counter, the auto-accept flag and the call filter, each read and written through matching method
 * pairs.
 */
package me.parlor.repositoriy.settings;

import me.parlor.repositoriy.settings.models.CallFilter;

public interface SettingsStorage {

    void writePassword(String password);

    String getPassword();

    void writeEmail(String email);

    String getEmail();

    void clearAuthData();

    void writeInterstitialCounter(int value);

    int getInterstitialCounter();

    boolean getIsAutoAccept();

    void setAutoAccept(boolean isAutoAccept);

    void writeCallFilter(CallFilter callFilter);

    CallFilter getCallFilter();
}
