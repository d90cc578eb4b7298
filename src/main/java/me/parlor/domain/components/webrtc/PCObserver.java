/*
 * Receives PeerConnection callbacks and turns a few of them into app actions. Each new local ICE
 * candidate's SDP string is pushed into this observer's SubjectManager, where the owner reads it
 * through getSubjectManager. ICE connection states are reported through the call status callback,
 * and reaching CONNECTED also starts the signaling stream's timer. Connection-state handling and
 * stream checks run on one static single-thread executor shared by all instances, so they run one
 * at a time in arrival order, on that worker rather than the caller's thread. Data channel
 * messages and most other callbacks are only logged.
 */
package me.parlor.domain.components.webrtc;

import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RtpReceiver;

class PCObserver implements PeerConnection.Observer {
    public static final String TAG = "PCObserver_tag";
    /**
     * Static, so every observer instance queues its tasks onto the same worker thread, and they
     * run in submission order.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private ISignalingStream stream;
    private SubjectManager subjectManager;
    private boolean isError;
    /**
     * May be null; each use below is guarded by a null check.
     */
    private final WebRtcClient.CallStatusUpdateInterface callStatusUpdateInterface;

    public PCObserver(ISignalingStream stream, WebRtcClient.CallStatusUpdateInterface callStatusUpdateInterface){
        this.stream = stream;
        this.callStatusUpdateInterface = callStatusUpdateInterface;
        subjectManager = new SubjectManager();
    }

    @Override
    public void onIceCandidate(final IceCandidate candidate) {
        Log.i(TAG, "onIceCandidate " + candidate.sdp);
        // Only the candidate's sdp string is forwarded; sdpMid and sdpMLineIndex are not, so
        // subject consumers cannot rebuild a full IceCandidate from it.
        subjectManager.next(candidate.sdp);
    }

    @Override
    public void onIceCandidatesRemoved(final IceCandidate[] candidates) {
        Log.i(TAG, "onIceCandidatesRemoved");
    }

    @Override
    public void onSignalingChange(PeerConnection.SignalingState newState) {
        Log.i(TAG, "SignalingState: " + newState);
    }

    @Override
    public void onIceConnectionChange(final PeerConnection.IceConnectionState newState) {
        // States other than CONNECTED, CLOSED and FAILED only reach the log line below.
        executor.execute(() -> {
            Log.i(TAG, "IceConnectionState: " + newState);
            if(newState == PeerConnection.IceConnectionState.CONNECTED){
                if (callStatusUpdateInterface != null) {
                    callStatusUpdateInterface.onStartCallTime();
                }
                // In SignalingStream this schedules endConnection 10 seconds later, so the
                // signaling channel closes 10 seconds after ICE connects.
                stream.setTimer();
            } else if (newState == PeerConnection.IceConnectionState.CLOSED) {
                if (callStatusUpdateInterface != null) {
                    callStatusUpdateInterface.onEndCallTime();
                }
            }else if (newState == PeerConnection.IceConnectionState.FAILED) {
                if (callStatusUpdateInterface != null) {
                    Log.i(TAG, "IceConnectionState: " + "callStatusUpdateInterface.onIceConnectionFailed() is called");
                    callStatusUpdateInterface.onIceConnectionFailed();
                }
            }
        });
    }

    @Override
    public void onIceGatheringChange(PeerConnection.IceGatheringState newState) {
        Log.i(TAG, "IceGatheringState: " + newState);
    }

    @Override
    public void onIceConnectionReceivingChange(boolean receiving) {
        Log.i(TAG, "IceConnectionReceiving changed to " + receiving);
    }

    @Override
    public void onAddStream(final MediaStream stream) {
        Log.i(TAG, "onAddStream" + stream.getId());
        executor.execute(() -> {
            // At most one audio and one video track passes silently; for example 1 audio and 2
            // video tracks goes to reportError.
            if (stream.audioTracks.size() <= 1 && stream.videoTracks.size() <= 1) {
                return;
            }
            reportError("Weird-looking stream: " + stream);
        });
    }

    @Override
    public void onRemoveStream(final MediaStream stream) {
    }


    @Override
    public void onDataChannel(final DataChannel dc) {
        Log.i(TAG, "New Data channel " + dc.label());

        dc.registerObserver(new DataChannel.Observer() {
            @Override
            public void onBufferedAmountChange(long previousAmount) {
                Log.i(TAG, "Data channel buffered amount changed: " + dc.label() + ": "
                        + dc.state());
            }

            @Override
            public void onStateChange() {
                Log.i(TAG, "Data channel state changed: " + dc.label() + ": " + dc.state());
            }

            @Override
            public void onMessage(final DataChannel.Buffer buffer) {
                // Binary payloads are logged and dropped; only text is decoded.
                if (buffer.binary) {
                    Log.i(TAG, "Received binary msg over " + dc);
                    return;
                }
                ByteBuffer data = buffer.data;
                // The array is sized by capacity, so get(bytes) needs remaining() to equal
                // capacity, meaning position zero, or it throws BufferUnderflowException.
                final byte[] bytes = new byte[data.capacity()];
                data.get(bytes);
                // The decoded text is only logged and is not passed on.
                String strData = new String(bytes, Charset.forName("UTF-8"));
                Log.i(TAG, "Got msg: " + strData + " over " + dc);
            }
        });
    }

    @Override
    public void onRenegotiationNeeded() {
    }

    @Override
    public void onAddTrack(final RtpReceiver receiver, final MediaStream[] mediaStreams) {
    }

    /**
     * Logs at once on the calling thread, then sets the flag on the executor so it is written only
     * from that worker.
     */
    private void reportError(final String errorMessage) {
        Log.e(TAG, "Peerconnection error: " + errorMessage);
        executor.execute(() -> {
            if (!isError) {
                isError = true;
            }
        });
    }

    /**
     * The owner subscribes to this to receive the candidate SDP strings pushed in onIceCandidate.
     */
    public SubjectManager getSubjectManager(){
        return subjectManager;
    }
}
