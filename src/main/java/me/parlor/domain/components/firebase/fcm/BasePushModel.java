/*
 * Carries the fields that all push payloads here share (action, aps block, message, alert, sound,
 * group and message id), and subclasses add their own. Instances come from a push Bundle, from a
 * Parcel, or from Gson through the SerializedName keys in Keys. Subclasses call super first in
 * both the Bundle and the Parcel constructors, and they write their extra fields after
 * super.writeToParcel, so the base fields always lead the parcel.
 */
package me.parlor.domain.components.firebase.fcm;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class BasePushModel implements Parcelable {
    public static final Parcelable.Creator<BasePushModel> CREATOR = new Parcelable.Creator<BasePushModel>() {
        @Override
        public BasePushModel createFromParcel(Parcel source) {return new BasePushModel(source); }

        @Override
        public BasePushModel[] newArray(int size) {return new BasePushModel[size];}
    };
    public static final String DEFAUL_GROUP_ID = "Chat";
    @SerializedName(Keys.ACTION)
    protected String action;
    @SerializedName(Keys.PUSH_ID) protected String pushId;
    /**
     * Defaults to "Chat". The Bundle constructor never touches it, so bundle-built models keep
     * this value.
     */
    @SerializedName(Keys.GROUP_ID) protected String groupId = DEFAUL_GROUP_ID;
    @SerializedName(Keys.APS) protected Aps aps;
    @SerializedName(Keys.MESSAGE) protected String msg;
    @SerializedName(Keys.ALLERT)
    protected String alert;
    @SerializedName(Keys.SOUND) protected String sound;
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.action);
        dest.writeParcelable(this.aps, flags);
        dest.writeString(this.msg);
        dest.writeString(this.alert);
        dest.writeString(this.sound);
        dest.writeString(this.groupId);
        dest.writeString(this.pushId);
    }

    /**
     * Uses the same key strings as Keys, including "sounds" for sound, and leaves pushId null. The
     * aps entry is a JSON string handed to Aps, so a missing entry still yields a non-null Aps
     * whose fields are at their defaults.
     */
    public BasePushModel(Bundle bundle) {
        this.action = bundle.getString("action");
        this.msg = bundle.getString("msg");
        this.alert = bundle.getString("alert");
        this.sound = bundle.getString("sounds");
        this.aps = new Aps(bundle.getString("aps"));
    }

    protected BasePushModel(Parcel in) {
        this.action = in.readString();
        this.aps = in.readParcelable(Aps.class.getClassLoader());
        this.msg = in.readString();
        this.alert = in.readString();
        this.sound = in.readString();
        this.groupId = in.readString();
        this.pushId = in.readString();
    }

    public BasePushModel() {
    }

    /**
     * Maps both null and "" to "", so callers get a non-null value here.
     */
    public String getAction() {
        if (TextUtils.isEmpty(this.action)) {
            return "";
        }
        return this.action;
    }

    @Override
    public String toString() {
        return "BasePushModel{" +
                "action='" + action + '\'' +
                ", aps=" + aps +
                ", msg='" + msg + '\'' +
                ", alert='" + alert + '\'' +
                ", sound='" + sound + '\'' +
                ", groupId='" + groupId + '\'' +
                ", pushId='" + pushId + '\'' +
                '}';
    }

    public interface Keys {
        String ACTION = "action";
        String APS = "aps";
        String ALLERT = "alert";
        String MESSAGE = "msg";
        String SOUND = "sounds";
        String GROUP_ID = "group_id";
        String PUSH_ID = "google.message_id";
    }

    public String getAlert() {
        return this.alert;
    }

    public Aps getAps() {
        return this.aps;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public String getMsg() {
        return this.msg;
    }


    public String getPushId() {
        return this.pushId;
    }

    public String getSound() {
        return this.sound;
    }


    public void setAction(String param) {
        this.action = param;
    }

    public void setAlert(String param) {
        this.alert = param;
    }

    public void setAps(Aps param) {
        this.aps = param;
    }

    public void setGroupId(String param) {
        this.groupId = param;
    }

    /**
     * Writes the same text into msg and alert, which keeps the two in step.
     */
    public void setMsg(String param) {
        this.msg = param;
        this.alert = param;
    }

}
