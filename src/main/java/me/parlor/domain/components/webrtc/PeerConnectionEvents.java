/*
 * Callback contract through which a peer connection reports what it produces locally, how its ICE
 * link and lifetime change, and its stats and errors.
 */
package me.parlor.domain.components.webrtc;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;
import org.webrtc.StatsReport;

public interface PeerConnectionEvents {
    void onLocalDescription(final SessionDescription localSdp);

    void onIceCandidate(final IceCandidate candidate);

    void onIceCandidatesRemoved(final IceCandidate[] candidates);

    void onIceConnected();

    void onIceDisconnected();

    void onPeerConnectionClosed();

    void onPeerConnectionStatsReady(final StatsReport[] reports);

    void onPeerConnectionError(final String description);
}
