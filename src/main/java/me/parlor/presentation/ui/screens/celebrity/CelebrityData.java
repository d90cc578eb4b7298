package me.parlor.presentation.ui.screens.celebrity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Route payload for a celebrity's screen: the celebrity's room, name and user object id.
 */
public class CelebrityData implements Parcelable {
    private final String roomName;
    private final String name;
    private final String userObjectId;

    public CelebrityData(String roomName, String name, String userObjectId) {
        this.roomName = roomName;
        this.name = name;
        this.userObjectId = userObjectId;
    }

    protected CelebrityData(Parcel in) {
        roomName = in.readString();
        name = in.readString();
        userObjectId = in.readString();
    }

    public String getRoomName() {
        return roomName;
    }

    public String getName() {
        return name;
    }

    public String getUserObjectId() {
        return userObjectId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(roomName);
        dest.writeString(name);
        dest.writeString(userObjectId);
    }

    public static final Creator<CelebrityData> CREATOR = new Creator<CelebrityData>() {
        @Override
        public CelebrityData createFromParcel(Parcel in) {
            return new CelebrityData(in);
        }

        @Override
        public CelebrityData[] newArray(int size) {
            return new CelebrityData[size];
        }
    };
}
