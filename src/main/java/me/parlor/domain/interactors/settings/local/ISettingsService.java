/*
 * Local boolean settings for auto-accept and push notifications on new messages; each setter
 * returns the service so that calls can be chained.
 */
package me.parlor.domain.interactors.settings.local;

public interface ISettingsService {
    boolean isAutoAccept();

    ISettingsService setAutoAccept(boolean isAutoAcceptEnabled);

    boolean isPushForNewMessage();

    ISettingsService setPushForNewMessage(boolean isEnabled);
}
