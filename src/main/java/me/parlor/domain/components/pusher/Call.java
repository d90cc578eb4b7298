/*
 * Holds the client-side state of one call: a CallState plus the matched partner's profile and room
 * id. A new Call starts in SEARCHING. match stores the partner and room from the event and moves
 * to MERGE. holding, searching and clear reset the profile to null and the room to 0, while
 * localAccepted and accepted change only the state.
 */
package me.parlor.domain.components.pusher;

import me.parlor.domain.components.pusher.events.MatchEvent;

public class Call {
    private CallState callState;
    private PusherUserProfile userProfile;
    private int roomId;

    public Call() {
        callState = CallState.SEARCHING;
    }

    public void match(MatchEvent matchEvent) {
        callState = CallState.MERGE;
        userProfile = matchEvent.getUser();
        roomId = matchEvent.getConvoId();
    }

    public void holding() {
        callState = CallState.HOLDING;
        userProfile = null;
        roomId = 0;
    }

    public void localAccepted() {
        callState = CallState.LOCAL_ACCEPTED;
    }

    public void accepted() {
        callState = CallState.ACCEPTED;
    }

    public void searching() {
        callState = CallState.SEARCHING;
        userProfile = null;
        roomId = 0;
    }

    /**
     * Does nothing while no partner is set, for example before match or after holding, searching
     * or clear have dropped the profile.
     */
    public void updateUrl(String url) {
        if (userProfile != null) {
            userProfile.setPictureUrl(url);
        }
    }

    public void clear() {
        callState = CallState.SEARCHING;
        userProfile = null;
        roomId = 0;
    }

    /**
     * True for every state except SEARCHING, so a fresh or cleared Call reports false and one in
     * HOLDING reports true.
     */
    public boolean isCallStarted() {
        return callState != null && callState != CallState.SEARCHING;
    }

    public CallState getCallState() {
        return callState;
    }

    public int getRoomId() {
        return roomId;
    }

    public PusherUserProfile getUserProfile() {
        return userProfile;
    }

    @Override
    public String toString() {
        return "Call{" +
                "callState=" + callState +
                ", userProfile=" + userProfile +
                ", roomId=" + roomId +
                '}';
    }
}
