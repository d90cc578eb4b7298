/*
 * Receives peer connection callbacks, logs them, and turns ICE connection state changes into calls
 * on the supplied call status interface. State handling and stream checks run on one single-thread
 * executor shared by every instance, so those tasks run one at a time in arrival order. Each local
 * ICE candidate's SDP string is pushed into the SubjectManager, whose debounced stream callers
 * obtain through getSubjectManager. Text messages on a remote data channel are decoded and logged,
 * while binary ones are only noted.
 */
package org.bradarex.apprtc.client;

import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RtpReceiver;

public class PCObserver implements PeerConnection.Observer {
  public static final String TAG = "PCObserver_tag";
  private final ISignalingStream stream;
  private final CallStatusUpdateInterface callStatusUpdateInterface;
  private boolean isError;
  /**
   * Static, so every observer queues its tasks on the same background thread rather than running
   * them on the WebRTC callback thread.
   */
  private static final ExecutorService executor = Executors.newSingleThreadExecutor();
  private final SubjectManager subjectManager;

  public PCObserver(
      ISignalingStream stream,
      CallStatusUpdateInterface callStatusUpdateInterface) {
    this.stream = stream;
    this.callStatusUpdateInterface = callStatusUpdateInterface;
    subjectManager = new SubjectManager();
  }

  @Override
  public void onSignalingChange(PeerConnection.SignalingState newState) {
    Log.i(TAG, "SignalingState: " + newState);
  }

  @Override
  public void onIceConnectionChange(final PeerConnection.IceConnectionState newState) {
    // CONNECTED starts the call time and arms the stream's timer; DISCONNECTED and CLOSED both end
    // the call time, passing true only for CLOSED; FAILED has its own callback; other states are
    // only logged.
    executor.execute(
        () -> {
          Log.i(TAG, "IceConnectionState: " + newState);
          if (newState == PeerConnection.IceConnectionState.CONNECTED) {
            if (callStatusUpdateInterface != null) {
              callStatusUpdateInterface.onStartCallTime();
            }
            stream.setTimer();
          } else if (newState == PeerConnection.IceConnectionState.DISCONNECTED
              || newState == PeerConnection.IceConnectionState.CLOSED) {
            if (callStatusUpdateInterface != null) {
              callStatusUpdateInterface.onEndCallTime(
                  newState == PeerConnection.IceConnectionState.CLOSED);
            }
          } else if (newState == PeerConnection.IceConnectionState.FAILED) {
            if (callStatusUpdateInterface != null) {
              Log.i(TAG, "IceConnectionState: callStatusUpdateInterface.onIceConnectionFailed() is called");
              callStatusUpdateInterface.onIceConnectionFailed();
            }
          }
        });
  }

  @Override
  public void onIceConnectionReceivingChange(boolean receiving) {
    Log.i(TAG, "IceConnectionReceiving changed to " + receiving);
  }

  @Override
  public void onIceGatheringChange(PeerConnection.IceGatheringState newState) {
    Log.i(TAG, "IceGatheringState: " + newState);
  }

  @Override
  public void onIceCandidate(final IceCandidate candidate) {
    Log.i(TAG, "onIceCandidate " + candidate.sdp);
    // Only the SDP line is forwarded, so sdpMid and sdpMLineIndex are not carried through this
    // path.
    subjectManager.next(candidate.sdp);
  }

  @Override
  public void onIceCandidatesRemoved(final IceCandidate[] candidates) {
    Log.i(TAG, "onIceCandidatesRemoved");
  }

  @Override
  public void onAddStream(final MediaStream stream) {
    Log.i(TAG, "onAddStream" + stream.getId());
    executor.execute(
        () -> {
          // A stream with more than one audio track or more than one video track is reported; one
          // of each, or none, passes.
          if (stream.audioTracks.size() > 1 || stream.videoTracks.size() > 1) {
            reportError("Weird-looking stream: " + stream);
          }
        });
  }

  @Override
  public void onRemoveStream(final MediaStream stream) {}

  @Override
  public void onDataChannel(final DataChannel dc) {
    Log.i(TAG, "New Data channel " + dc.label());

    dc.registerObserver(
        new DataChannel.Observer() {
          public void onBufferedAmountChange(long previousAmount) {
            Log.i(TAG, "Data channel buffered amount changed: " + dc.label() + ": " + dc.state());
          }

          public void onStateChange() {
            Log.i(TAG, "Data channel state changed: " + dc.label() + ": " + dc.state());
          }

          public void onMessage(final DataChannel.Buffer buffer) {
            if (buffer.binary) {
              Log.i(TAG, "Received binary msg over " + dc);
              return;
            }
            ByteBuffer data = buffer.data;
            // Sizing by capacity assumes the whole buffer is readable from position zero; get
            // throws BufferUnderflowException if fewer bytes remain.
            final byte[] bytes = new byte[data.capacity()];
            data.get(bytes);
            String strData = new String(bytes, StandardCharsets.UTF_8);
            Log.i(TAG, "Got msg: " + strData + " over " + dc);
          }
        });
  }

  @Override
  public void onAddTrack(final RtpReceiver receiver, final MediaStream[] mediaStreams) {}

  @Override
  public void onRenegotiationNeeded() {}

  /**
   * Logs at once, then sets the error flag on the shared executor so the write is ordered with the
   * other queued tasks.
   */
  private void reportError(final String errorMessage) {
    Log.e(TAG, "Peerconnection error: " + errorMessage);
    executor.execute(
        () -> {
          if (!isError) {
            isError = true;
          }
        });
  }


  public SubjectManager getSubjectManager() {
    return subjectManager;
  }

}
