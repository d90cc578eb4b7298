/*
 * Parcelable holder of speaker and microphone flags, both defaulting to on. Each flag is written
 * as one byte, speaker first, and the Parcel constructor reads them back in that same order.
 */
package me.parlor.domain.components.twilio;

import android.os.Parcel;
import android.os.Parcelable;

public class AudioState implements Parcelable {

    private boolean mIsSpeakerOn = true;
    private boolean mIsMicOn = true;

    public AudioState(boolean isSpeakerOn, boolean isMicOn) {
        mIsSpeakerOn = isSpeakerOn;
        mIsMicOn = isMicOn;
    }

    public AudioState() {
        mIsSpeakerOn = true;
        mIsMicOn = true;
    }

    protected AudioState(Parcel in) {
        // Any nonzero byte reads as true, so 1 gives on and 0 gives off.
        mIsSpeakerOn = in.readByte() != 0;
        mIsMicOn = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (mIsSpeakerOn ? 1 : 0));
        dest.writeByte((byte) (mIsMicOn ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "AudioState{" +
                "mIsSpeakerOn=" + mIsSpeakerOn +
                ", mIsMicOn=" + mIsMicOn +
                '}';
    }

    public static final Creator<AudioState> CREATOR = new Creator<AudioState>() {
        @Override
        public AudioState createFromParcel(Parcel in) {
            return new AudioState(in);
        }

        @Override
        public AudioState[] newArray(int size) {
            return new AudioState[size];
        }
    };

    public boolean isMicOn() {
        return mIsMicOn;
    }

    public boolean isSpeakerOn() {
        return mIsSpeakerOn;
    }

    public void setIsMicOn(boolean mIsMicOn) {
        this.mIsMicOn = mIsMicOn;
    }

    public void setIsSpeakerOn(boolean mIsSpeakerOn) {
        this.mIsSpeakerOn = mIsSpeakerOn;
    }

    /**
     * Flips the flag whatever its current value: true becomes false and false becomes true.
     */
    public void toggleMicOff(){
        mIsMicOn = !mIsMicOn;
    }

    /**
     * Like toggleMicOff, this inverts the speaker flag rather than forcing it off.
     */
    public void toggleSpeakerOff(){
        mIsSpeakerOn = !mIsSpeakerOn;
    }
}
