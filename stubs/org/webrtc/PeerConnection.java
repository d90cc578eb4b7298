// Stand-in for WebRTC (org.webrtc, a device: the native library is not served): offers, answers and ICE
// candidates reach the observers so that signalling goes on; no media flows.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps the two descriptions and answers as a connection would: a created offer or answer carries a
 * session description of its own; once the local one is set, one host candidate is gathered; once
 * both are set, ICE reports CONNECTED. Observers are called on a signalling thread, as WebRTC does.
 */
public class PeerConnection {
    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

    public enum IceGatheringState { NEW, GATHERING, COMPLETE }

    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED }

    public enum TcpCandidatePolicy { ENABLED, DISABLED }

    public enum BundlePolicy { BALANCED, MAXBUNDLE, MAXCOMPAT }

    public enum RtcpMuxPolicy { NEGOTIATE, REQUIRE }

    public enum ContinualGatheringPolicy { GATHER_ONCE, GATHER_CONTINUALLY }

    public static class IceServer {
        public final List<String> urls = new ArrayList<>();
        public final String username;
        public final String password;

        public IceServer(String uri) {
            this(uri, "", "");
        }

        public IceServer(String uri, String username, String password) {
            urls.add(uri);
            this.username = username;
            this.password = password;
        }
    }

    public static class RTCConfiguration {
        public List<IceServer> iceServers;
        public TcpCandidatePolicy tcpCandidatePolicy = TcpCandidatePolicy.ENABLED;
        public BundlePolicy bundlePolicy = BundlePolicy.BALANCED;
        public RtcpMuxPolicy rtcpMuxPolicy = RtcpMuxPolicy.REQUIRE;
        public ContinualGatheringPolicy continualGatheringPolicy = ContinualGatheringPolicy.GATHER_ONCE;
        public boolean offerExtmapAllowMixed = true;

        public RTCConfiguration(List<IceServer> iceServers) { this.iceServers = iceServers; }
    }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams);
    }

    private final ExecutorService signalingThread = Executors.newSingleThreadExecutor();
    private final Observer observer;
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private IceConnectionState iceState = IceConnectionState.NEW;
    private final long sessionId = System.nanoTime();

    /**
     * The configuration is ignored here, so ICE servers and policies change nothing; in WebRTC
     * they reach the native connection.
     */
    PeerConnection(RTCConfiguration configuration, Observer observer) {
        this.observer = observer;
    }

    private String sdp() {
        return "v=0\r\no=- " + sessionId + " 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n"
                + "m=audio 9 UDP/TLS/RTP/SAVPF 111\r\nc=IN IP4 0.0.0.0\r\na=mid:0\r\na=sendrecv\r\na=rtpmap:111 opus/48000/2\r\n";
    }

    /**
     * Constraints and added tracks are ignored: every offer or answer carries the same one-line
     * audio description, unlike WebRTC, which builds it from the tracks.
     */
    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        signalingThread.execute(() -> sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, sdp())));
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        signalingThread.execute(() -> {
            if (remoteDescription == null || remoteDescription.type != SessionDescription.Type.OFFER) {
                sdpObserver.onCreateFailure("CreateAnswer can't be called before SetRemoteDescription with an offer.");
            } else {
                sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, sdp()));
            }
        });
    }

    /**
     * Neither set call checks the description or the signalling state, and onSetFailure is never
     * called, unlike WebRTC, which rejects a description that does not fit.
     */
    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        signalingThread.execute(() -> {
            localDescription = sdp;
            sdpObserver.onSetSuccess();
            observer.onSignalingChange(sdp.type == SessionDescription.Type.OFFER ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.STABLE);
            observer.onIceGatheringChange(IceGatheringState.GATHERING);
            observer.onIceCandidate(new IceCandidate("0", 0, "candidate:1 1 udp 2122260223 127.0.0.1 9 typ host generation 0"));
            observer.onIceGatheringChange(IceGatheringState.COMPLETE);
            connectWhenReady();
        });
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        signalingThread.execute(() -> {
            remoteDescription = sdp;
            sdpObserver.onSetSuccess();
            observer.onSignalingChange(sdp.type == SessionDescription.Type.OFFER ? SignalingState.HAVE_REMOTE_OFFER : SignalingState.STABLE);
            connectWhenReady();
        });
    }

    private void connectWhenReady() {
        if (localDescription != null && remoteDescription != null && iceState == IceConnectionState.NEW) {
            setIceState(IceConnectionState.CHECKING);
            setIceState(IceConnectionState.CONNECTED);
        }
    }

    private void setIceState(IceConnectionState state) {
        iceState = state;
        observer.onIceConnectionChange(state);
    }

    public SessionDescription getLocalDescription() { return localDescription; }

    public SessionDescription getRemoteDescription() { return remoteDescription; }

    /** No media flows, so a remote candidate is only accepted. */
    public boolean addIceCandidate(IceCandidate candidate) {
        return true;
    }

    /**
     * The track is only wrapped: no renegotiation is requested, unlike WebRTC.
     */
    public RtpSender addTrack(MediaStreamTrack track) { return new RtpSender(track); }

    /**
     * The init is ignored and the channel never opens, staying CONNECTING.
     */
    public DataChannel createDataChannel(String label, DataChannel.Init init) { return new DataChannel(label); }

    public void close() {
        signalingThread.execute(() -> {
            if (iceState != IceConnectionState.CLOSED) setIceState(IceConnectionState.CLOSED);
        });
    }

    public void dispose() {
        close();
        signalingThread.shutdown();
    }
}
