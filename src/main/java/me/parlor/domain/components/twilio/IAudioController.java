/*
 * Audio operations that CallController relies on: speaker and microphone state, prompt sounds,
 * focus and teardown.
 */
package me.parlor.domain.components.twilio;

public interface IAudioController {

    boolean isSpeakerphoneOn();

    void setSpeakerphone(boolean isOn);

    boolean isMicrophoneEnabled();

    void stopMusic();

    void playConnection();

    void playDisconnect();

    void playMatch();

    void playWaiting();

    void takeFocus();

    void release();
}
