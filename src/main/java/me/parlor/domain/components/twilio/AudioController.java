/*
 * Plays short bundled sound assets through one reusable MediaPlayer on the voice-call stream, and
 * wraps AudioManager for speakerphone, microphone and audio-focus state. Each public play or stop
 * method clears any pending handler messages and then posts a single action to a handler on the
 * main looper, so only the latest request runs. That handler calls playMedia, which loads the
 * asset and hands off to prepare; prepare starts playback once asynchronous preparation finishes.
 * takeFocus saves the current audio mode before switching to communication mode, and release
 * restores that mode and frees the player.
 */
package me.parlor.domain.components.twilio;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.io.IOException;

import me.parlor.util.WeeklyHandler;

class AudioController implements IAudioController, AudioManager.OnAudioFocusChangeListener {

    private static final String TAG = "AudioController";

    private final Context context;

    private final AudioHandler handler;

    /**
     * Can be null if the system service is unavailable; setAudioFocus checks for this.
     */
    private AudioManager audioManager;
    private MediaPlayer mediaPlayer;
    /**
     * Records the mode that was active before the last takeFocus, and release writes it back.
     */
    private int previousAudioMode;


    public AudioController(Context context) {
        this.context = context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            // Unmutes the microphone once at construction, so isMicrophoneEnabled starts out true.
            audioManager.setMicrophoneMute(false);
        }

        // Binding to the main looper runs every playback action one at a time on the main thread.
        handler = new AudioHandler(Looper.getMainLooper(), this);
    }

    @Override
    public void takeFocus() {
        setAudioFocus(true);
    }


    @Override
    public void stopMusic() {
        // Passing null removes every pending message for this handler, so a queued PLAY that has
        // not run yet is cancelled by the stop.
        handler.removeCallbacksAndMessages(null);
        handler.sendMessage(Message.obtain(handler, AudioActions.STOP_PLAY));
    }

    @Override
    public void playConnection() {
        handler.removeCallbacksAndMessages(null);
        handler.sendMessage(Message.obtain(handler, AudioActions.PLAY, AudioFiles.START_TOLKING));
    }

    @Override
    public void playDisconnect() {
        handler.removeCallbacksAndMessages(null);
        handler.sendMessage(Message.obtain(handler, AudioActions.PLAY, AudioFiles.SORT_BEEP));
    }

    @Override
    public void playMatch() {
        handler.removeCallbacksAndMessages(null);
        handler.sendMessage(Message.obtain(handler, AudioActions.PLAY, AudioFiles.MATCH));
    }

    @Override
    public void playWaiting() {
        Log.i("check_waiting_play", "AudioController playWaiting");
        handler.removeCallbacksAndMessages(null);
        handler.sendMessage(Message.obtain(handler, AudioActions.PLAY_LOOPING, AudioFiles.SEARCH));
    }


    /**
     * Reset returns an existing player to idle so setDataSource can be called again. A player
     * freed by release is null here and gets recreated.
     */
    private synchronized void playMedia(String assetResourceName, boolean looping) {
        Log.i("check_waiting_play", "AudioController playMedia " + (mediaPlayer != null));
        try {
            if (mediaPlayer != null) {
                mediaPlayer.reset();
            } else {
                mediaPlayer = new MediaPlayer();
            }

            AssetFileDescriptor afd = context.getAssets().openFd(assetResourceName);
            // A missing asset makes openFd throw IOException, which is caught below.
            if (afd == null) return;

            // Returning false marks the error as unhandled by this listener.
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {

                Log.i("check_waiting_play", "onError ");

                return false;
            });

            try {
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            } finally {
                // Closing in finally releases the asset descriptor even if setDataSource throws.
                afd.close();
            }
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
            mediaPlayer.setLooping(looping);
            // Playback does not start here; it starts in the prepared callback that prepare
            // installs.
            prepare();
        } catch (IOException | IllegalStateException e) {
            e.printStackTrace();
            Log.e("check_waiting_play", "AudioController playMedia " + e);
        }
    }

    @Override
    public synchronized void release() {
        // Focus and mode are restored first. Nulling the player afterwards makes the next
        // playMedia build a new one.
        setAudioFocus(false);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


    private void setAudioFocus(boolean focus) {
        if (audioManager == null) {
            Log.e(TAG, "setAudioFocus: Audiomanager not ready");
            return;
        }

        if (focus) {
            previousAudioMode = audioManager.getMode();
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            // Transient gain asks other audio to pause only for the duration of the sound or call.
            audioManager.requestAudioFocus(this, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        } else {
            audioManager.setMode(previousAudioMode);
            audioManager.abandonAudioFocus(this);
        }
    }


    @Override
    public boolean isSpeakerphoneOn() {
        return audioManager.isSpeakerphoneOn();
    }

    @Override
    public void setSpeakerphone(boolean isOn) {
        audioManager.setSpeakerphoneOn(isOn);
    }

    @Override
    public boolean isMicrophoneEnabled() {
        return !audioManager.isMicrophoneMute();
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
    }

    private synchronized void prepare() throws IllegalStateException {
        try {
            Log.i("check_waiting_play", "prepare: " + (Looper.getMainLooper() == Looper.myLooper()));
            if (mediaPlayer == null) return;
            // Any exception in this block is logged and swallowed, so a failed prepare leaves the
            // player loaded but silent.
            mediaPlayer.setPlaybackParams(new PlaybackParams());
            Log.i("check_waiting_play", "prepare 2: " + (mediaPlayer == null));

            mediaPlayer.setOnPreparedListener(player -> {
                Log.i("check_waiting_play", "onPrepared");
                player.start();
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e("check_waiting_play", "onPrepared Exception  " + e);
        }

    }

    /**
     * Message.what codes handled by AudioHandler.
     */
    public @interface AudioActions {
        int PLAY = 100;
        int PLAY_LOOPING = 101;

        int STOP_PLAY = 200;
        int CHANGE_AUDIO_STATE = 400;
        int RELEASE = 500;
    }


    private static class AudioHandler extends WeeklyHandler<AudioController> {

        public AudioHandler(AudioController wklyLink) {
            super(wklyLink);
        }

        public AudioHandler(Looper looper, AudioController wklyLink) {
            super(looper, wklyLink);
        }

        @Override
        protected void handleStrongMsg(AudioController link, Message msg) {
            switch (msg.what) {
                case AudioActions.PLAY:
                    link.playMedia((String) msg.obj, false);
                    break;
                case AudioActions.PLAY_LOOPING:
                    Log.i("check_waiting_play", "AudioActions.PLAY_LOOPING:");
                    link.playMedia((String) msg.obj, true);
                    break;
                case AudioActions.STOP_PLAY:
                    Log.i("check_waiting_play", "AudioActions.STOP_PLAY:");
                    // Stop leaves the player in the stopped state; the next playMedia resets it
                    // before reuse.
                    if (link.mediaPlayer != null) link.mediaPlayer.stop();
                    break;
                case AudioActions.CHANGE_AUDIO_STATE:
                    // This action expects an AudioState as msg.obj and applies only its speaker
                    // flag.
                    link.setSpeakerphone(((AudioState) msg.obj).isSpeakerOn());
                    break;
                case AudioActions.RELEASE:
                    Log.i("check_waiting_play", "AudioActions.RELEASE:");
                    link.release();
            }
        }
    }


}
