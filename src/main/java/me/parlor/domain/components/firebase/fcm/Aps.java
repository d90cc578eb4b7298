/*
 * Holds the "aps" block of a push payload: badge, alert, sound and a content-available flag. It is
 * filled from a JSON string, from explicit values or from a Parcel, and it is written back to a
 * Parcel in the same field order that the Parcel constructor reads.
 */
package me.parlor.domain.components.firebase.fcm;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Aps implements Parcelable {
    public static final Parcelable.Creator<Aps> CREATOR = new Parcelable.Creator<Aps>() {
        @Override
        public Aps createFromParcel(Parcel source) {return new Aps(source); }

        @Override
        public Aps[] newArray(int size) {return new Aps[size];}
    };
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(badge);
        dest.writeString(alert);
        dest.writeString(sound);
        dest.writeInt(content_available);
    }
    /**
     * sound is not set here and stays null.
     */
    public Aps(String badge, String alert, int available) {
        this.badge = badge;
        this.alert = alert;
        this.content_available = available;
    }
    public Aps() {
    }
    /**
     * A null or empty string leaves every field at its default (null strings, 0). optString and
     * optInt supply "" and 0 for absent keys, so {"alert":"Hi","content-available":1} gives alert
     * "Hi", badge "", sound "" and content_available 1. Malformed JSON is logged, and the fields
     * keep their defaults.
     */
    public Aps(String json_str) {
        if (!TextUtils.isEmpty(json_str)) {
            try {
                JSONObject jsonObject = new JSONObject(json_str);
                this.badge = jsonObject.optString("badge");
                this.alert = jsonObject.optString("alert");
                this.sound = jsonObject.optString("sound");
                this.content_available = jsonObject.optInt("content-available");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    protected Aps(Parcel in) {
        this.badge = in.readString();
        this.alert = in.readString();
        this.sound = in.readString();
        this.content_available = in.readInt();
    }
    private String badge;
    private String alert;
    private String sound;
    private int content_available;
    public String getAlert() {
        return alert;
    }
    public String getBadge() {
        return badge;
    }
    public int getContentAvailable() {
        return content_available;
    }
    public String getSound() {
        return sound;
    }
    @Override
    public String toString() {
        return "Aps{" + "badge='" + badge + '\'' + ", alert='" + alert + '\'' + ", sound='" + sound + '\''
                + ", content_available=" + content_available + '}';
    }
}
