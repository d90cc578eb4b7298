/*
 * Outgoing register event that sends a user profile under "profile" on the fixed topic
 * "topictalk".
 */
package me.parlor.domain.components.pusher.events;

import com.google.gson.annotations.SerializedName;

import me.parlor.domain.components.pusher.PusherUserProfile;

public class RegisterEvent extends PusherEventWrapper {

    private static final String topickName = "topictalk";
    @SerializedName("profile")
    PusherUserProfile user;


    /**
     * The profile is stored by reference, so later changes to it show up when the event is
     * serialized.
     */
    public RegisterEvent(PusherUserProfile user) {
        super(topickName,EventTypeList.REGISTER);
        this.user = user;

    }
}
