/*
 * Owns an AudioController and forwards sound and speaker requests to it through IAudioController.
 * When given an Activity, the constructor also routes the hardware volume keys to the voice-call
 * stream.
 */
package me.parlor.domain.components.twilio;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

public class CallController {

    private static final String TAG = "ParlorPusher_twilio";
    private static final String TWILIO_API_KEY = "YOUR_TWILIO_API_KEY";

    private final Context context;
    private IAudioController audioController;
    private ControllerCallback controllerCallback;

    public CallController(Context context) {
        this.context = context;

        if (context instanceof Activity) {
            ((Activity) context).setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
        }

        this.audioController = new AudioController(context);
    }

    /**
     * A null state is ignored. Only the speaker flag is applied, and the microphone flag is not
     * used.
     */
    public synchronized void updateAudioState(AudioState audioState) {
        if (audioState == null) return;
        audioController.setSpeakerphone(audioState.isSpeakerOn());
    }

    /**
     * Builds a fresh snapshot on every call, so later changes to the returned object do not affect
     * the audio hardware.
     */
    public AudioState getAudioState() {
        return new AudioState(audioController.isSpeakerphoneOn(),
                audioController.isMicrophoneEnabled());
    }

    public void stopLoopMusic() {
        audioController.stopMusic();
    }


    public void playConnection() {
        Log.i(TAG, "playConection: ");
        audioController.playConnection();
    }

    private void playOnDisconnection() {
        Log.i(TAG, "playOnDisconection: ");
        audioController.playDisconnect();
    }

    public void playMatch() {
        Log.i(TAG, "playMatch: ");
        audioController.playMatch();
    }

    public void playWaiting() {
        Log.i(TAG, "playWaiting: ");
        audioController.playWaiting();
    }


    public void setTwilioControllerCallback(ControllerCallback controllerCallback) {
        this.controllerCallback = controllerCallback;
    }

    public interface ControllerCallback {
        void onConnected();

        void onOpponentConnectToRoom(int opponentId);

        void onOpponentLeftRoom(int opponentId);
    }
}
