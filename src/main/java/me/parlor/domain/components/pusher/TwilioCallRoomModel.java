/*
 * Carries a topic name and a VIP access string between Android components as a Parcelable, writing
 * both as strings.
 */
package me.parlor.domain.components.pusher;

import android.os.Parcel;
import android.os.Parcelable;

@Deprecated
public class TwilioCallRoomModel implements Parcelable {

    /**
     * Lets Parcel rebuild the object by delegating to the Parcel constructor below.
     */
    public static final Creator<TwilioCallRoomModel> CREATOR = new Creator<TwilioCallRoomModel>() {
        @Override
        public TwilioCallRoomModel createFromParcel(Parcel in) {
            return new TwilioCallRoomModel(in);
        }

        @Override
        public TwilioCallRoomModel[] newArray(int size) {
            return new TwilioCallRoomModel[size];
        }
    };
    private String topickName;
    private String isForVipOnly;

    /**
     * true maps to "vip", false maps to "all", and null leaves isForVipOnly null.
     */
    public TwilioCallRoomModel(String topickName, Boolean isVip) {
        this.topickName = topickName;
        if (isVip != null) {
            this.isForVipOnly = isVip ? "vip" : "all";
        }
    }

    /**
     * Reads the two strings in the same order writeToParcel writes them. Changing one order
     * without the other would swap topic and access values.
     */
    protected TwilioCallRoomModel(Parcel in) {
        topickName = in.readString();
        isForVipOnly = in.readString();
    }

    public String getIsForVipOnly() {
        return isForVipOnly;
    }

    public String getTopickName() {
        return topickName;
    }

    public void setIsForVipOnly(String isForVipOnly) {
        this.isForVipOnly = isForVipOnly;
    }

    public void setTopickName(String topickName) {
        this.topickName = topickName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(topickName);
        dest.writeString(isForVipOnly);
    }
}
