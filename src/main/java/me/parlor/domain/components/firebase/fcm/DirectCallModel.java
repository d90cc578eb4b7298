/*
 * Push model for a direct call invite that adds an invite id, the target's Firebase id, and the
 * image URL and object id of both caller and target to the base fields. It is built from an
 * incoming Bundle, from a Parcel or from Gson, or by DirectCallFactory through setAction,
 * setFirebaseId, setMsg, setAps, setTaget and setCreater. Its parcel fields follow the base fields
 * in a fixed order that the Parcel constructor mirrors. isNotInited reports whether an invite id
 * is still absent.
 */
package me.parlor.domain.components.firebase.fcm;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import me.parlor.domain.data.entity.ParlorUser;

public class DirectCallModel extends BasePushModel {
    public static final String TOPICK = "1DZ0SBEqe2";
    public static final Parcelable.Creator<DirectCallModel> CREATOR = new Parcelable.Creator<DirectCallModel>() {
        @Override
        public DirectCallModel createFromParcel(Parcel source) {return new DirectCallModel(source); }

        @Override
        public DirectCallModel[] newArray(int size) {return new DirectCallModel[size];}
    };
    @SerializedName(Keys.INVITE_ID) private String invite_id;
    @SerializedName(Keys.FIREBASE_ID) private long firebaseId;
    @SerializedName(Keys.TARGET_IMAGE_URL) private String target_image_url;
    @SerializedName(Keys.TARGET_OBJECT_ID) private String target_objectId;
    @SerializedName(Keys.CREATOR_OBJECT_ID) private String creator_objectId;
    @SerializedName(Keys.CREATOR_IMAGE_URL) private String creator_image_url;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.invite_id);
        dest.writeString(this.target_image_url);
        dest.writeString(this.target_objectId);
        dest.writeString(this.creator_objectId);
        dest.writeString(this.creator_image_url);
        dest.writeLong(this.firebaseId);
    }

    public DirectCallModel(Bundle bundle) {
        super(bundle);

        invite_id = bundle.getString(Keys.INVITE_ID);
        creator_image_url = bundle.getString(Keys.CREATOR_IMAGE_URL);
        creator_objectId = bundle.getString(Keys.CREATOR_OBJECT_ID);
        target_image_url = bundle.getString(Keys.TARGET_IMAGE_URL);
        target_objectId = bundle.getString(Keys.TARGET_OBJECT_ID);
        // The id is accepted either as a number or as text. An Integer 42 becomes 42L, the text "
        // 42 " is trimmed and parsed to 42, unparsable text such as "abc" gives 0, and a missing
        // key leaves the field at its default of 0.
        Object rawFirebaseId = bundle.get(Keys.FIREBASE_ID);
        if (rawFirebaseId instanceof Number) {
            firebaseId = ((Number) rawFirebaseId).longValue();
        } else if (rawFirebaseId != null) {
            try {
                firebaseId = Long.parseLong(rawFirebaseId.toString().trim());
            } catch (NumberFormatException e) {
                firebaseId = 0;
            }
        }

    }

    /**
     * Copies the user's image URL and the Parse id of its ParlorId. Both the user and its ParlorId
     * must be non-null.
     */
    public void setTaget(ParlorUser taget){
        this.target_image_url = taget.getImgUrl();
        this.target_objectId = taget.getParlorId().getParseId();
    }

    /**
     * Does the same as setTaget, but for the calling user.
     */
    public void setCreater(ParlorUser creater) {
        this.creator_image_url = creater.getImgUrl();
        this.creator_objectId = creater.getParlorId().getParseId();
    }

    @Override
    public String getAction() {
        return this.action;
    }

    @Override
    public Aps getAps() {
        return this.aps;
    }

    /**
     * True while invite_id is null or empty, which means no id has yet come from the Bundle, from
     * Gson or from setInviteId.
     */
    public boolean isNotInited() {
        return TextUtils.isEmpty(this.invite_id);
    }

    protected DirectCallModel(Parcel in) {
        super(in);

        this.invite_id = in.readString();
        this.target_image_url = in.readString();
        this.target_objectId = in.readString();
        this.creator_objectId = in.readString();
        this.creator_image_url = in.readString();
        this.firebaseId = in.readLong();
    }

    public DirectCallModel() {
    }

    public interface Keys extends BasePushModel.Keys {
        String INVITE_ID = "invite_id";
        String FIREBASE_ID = "firebase_id";
        String TARGET_IMAGE_URL = "target_image_url";
        String TARGET_OBJECT_ID = "target_objectId";
        String CREATOR_OBJECT_ID = "creator_objectId";
        String CREATOR_IMAGE_URL = "creator_image_url";
    }

    public String getCreator_image_url() {
        return this.creator_image_url;
    }

    public String getCreator_objectId() {
        return this.creator_objectId;
    }

    public long getFirebaseId() {
        return this.firebaseId;
    }

    public String getInvite_id() {
        return this.invite_id;
    }

    public String getTarget_image_url() {
        return this.target_image_url;
    }

    public String getTarget_objectId() {
        return this.target_objectId;
    }

    public void setCreator_image_url(String param) {
        this.creator_image_url = param;
    }

    public void setCreator_objectId(String param) {
        this.creator_objectId = param;
    }

    public void setFirebaseId(long param) {
        this.firebaseId = param;
    }

    public void setInviteId(String param) {
        this.invite_id = param;
    }

    public void setTarget_objectId(String param) {
        this.target_objectId = param;
    }

    @Override
    public String toString() {
        return "DirectCallModel{" +
                "invite_id='" + invite_id + '\'' +
                ", firebaseId=" + firebaseId +
                ", target_image_url='" + target_image_url + '\'' +
                ", target_objectId='" + target_objectId + '\'' +
                ", creator_objectId='" + creator_objectId + '\'' +
                ", creator_image_url='" + creator_image_url + '\'' +
                ", action='" + action + '\'' +
                ", aps=" + aps +
                ", msg='" + msg + '\'' +
                ", alert='" + alert + '\'' +
                ", sound='" + sound + '\'' +
                ", groupId='" + groupId + '\'' +
                ", pushId='" + pushId + '\'' +
                '}';
    }
}
