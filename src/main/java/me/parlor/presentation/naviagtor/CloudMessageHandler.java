package me.parlor.presentation.naviagtor;

import me.parlor.domain.components.firebase.fcm.BasePushModel;

/**
 * Represents an interface for handle Parlor push messages from another activities.
 **/
public interface CloudMessageHandler {
    /**
     * Return true to claim the push, and Navigator reports it as handled by this screen.
     */
    boolean isHandleMessage(BasePushModel basePushModel);
}
