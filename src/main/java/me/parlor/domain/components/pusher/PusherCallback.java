/*
 * Receiver for the events PusherController dispatches, with each method matching one type name in
 * its switch; for example "match" goes to match and "both_accepted" to accepted. ready is also
 * called from sendEvent when a send is attempted while disconnected.
 */
package me.parlor.domain.components.pusher;

import me.parlor.domain.components.pusher.events.FaceChangeEvent;
import me.parlor.domain.components.pusher.events.GiftEvent;
import me.parlor.domain.components.pusher.events.MatchEvent;
import me.parlor.domain.components.pusher.events.PusherEventWrapper;
import me.parlor.domain.components.pusher.events.RelayEvent;

public interface PusherCallback {
    void faceChange(FaceChangeEvent faceChangeEvent);

    void handleGift(GiftEvent giftEvent);

    void handleRateSaved();

    void match(MatchEvent matchEvent);

    void ready(String channel);

    void relay(RelayEvent relayEvent);

    void accepted(PusherEventWrapper pusherEventWrapper);

    void localAccepted(PusherEventWrapper pusherEventWrapper);

    void disconnected(PusherEventWrapper pusherEventWrapper);

    void searching(PusherEventWrapper pusherEventWrapper);

    void holding(PusherEventWrapper pusherEventWrapper);

    void kick(PusherEventWrapper pusherEventWrapper);

    void startTimer(PusherEventWrapper pusherEventWrapper);

}
