/*
 * Push model for a celebrity-online notification that adds the sender's user object id, from,
 * title, name and profile picture to the base push fields. The Bundle and Parcel constructors run
 * the base constructor first and then read these five fields. writeToParcel appends them after the
 * base fields in the order that the Parcel constructor reads them.
 */
package me.parlor.domain.components.firebase.fcm;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CelebrityOnlinePushModel extends BasePushModel {
    public static final Parcelable.Creator<CelebrityOnlinePushModel> CREATOR = new Creator<CelebrityOnlinePushModel>() {
        @Override
        public CelebrityOnlinePushModel createFromParcel(Parcel source) {
            return new CelebrityOnlinePushModel(source);
        }

        @Override
        public CelebrityOnlinePushModel[] newArray(int size) {
            return new CelebrityOnlinePushModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeString(this.userObjectId);
        dest.writeString(this.from);
        dest.writeString(this.title);
        dest.writeString(this.senderName);
        dest.writeString(this.senderProfilePic);

    }

    @SerializedName(Keys.USER_OBJECT_ID) private String userObjectId;
    @SerializedName(Keys.FROM) private String from;
    @SerializedName(Keys.TITLE) private String title;
    @SerializedName(Keys.SENDER_NAME) private String senderName;
    @SerializedName(Keys.SENDER_PROFILE_PIC) private String senderProfilePic;


    /**
     * super(bundle) fills the shared fields first. A key missing from the bundle leaves its field
     * null.
     */
    public CelebrityOnlinePushModel(Bundle bundle) {
        super(bundle);

        userObjectId = bundle.getString(Keys.USER_OBJECT_ID);
        from = bundle.getString(Keys.FROM);
        title = bundle.getString(Keys.TITLE);
        senderName = bundle.getString(Keys.SENDER_NAME);
        senderProfilePic = bundle.getString(Keys.SENDER_PROFILE_PIC);
    }

    public CelebrityOnlinePushModel(Parcel in) {
        super(in);

        userObjectId = in.readString();
        from = in.readString();
        title = in.readString();
        senderName = in.readString();
        senderProfilePic = in.readString();
    }

    public CelebrityOnlinePushModel() {
    }

    public String getFrom() {
        return from;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSenderProfilePic() {
        return senderProfilePic;
    }

    public String getTitle() {
        return title;
    }

    public String getUserObjectId() {
        return userObjectId;
    }

    /**
     * Package-private and inherits the base keys, so ACTION, APS and the others resolve here as
     * well. These values serve as both Bundle keys and Gson names.
     */
    interface Keys extends BasePushModel.Keys {
        String USER_OBJECT_ID = "userObjectId";
        String FROM = "from";
        String TITLE = "title";
        String SENDER_NAME = "sender_name";
        String SENDER_PROFILE_PIC = "sender_profile_pic";
    }
}
