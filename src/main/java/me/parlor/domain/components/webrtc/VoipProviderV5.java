/*
 * Holds a private map of ICE servers keyed by string.
 */
package me.parlor.domain.components.webrtc;

import java.util.Map;

import org.webrtc.PeerConnection;

public class VoipProviderV5 {

    private Map<String, PeerConnection.IceServer> map;

}
