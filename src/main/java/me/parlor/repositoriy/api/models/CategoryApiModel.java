/*
 * Holds one chat-room category as Gson parses it from JSON, plus three local values (an image
 * resource id, a local flag and a live flag), and can be passed between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel must read and write the same fields in the
 * same order, and that order differs from the declaration order. compareTo orders rooms by the
 * live flag first and by room_order second.
 */
package me.parlor.repositoriy.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import me.parlor.util.VersionUtils;

public class CategoryApiModel implements Parcelable, Comparable<CategoryApiModel> {


    @SerializedName("name")
    private String name;
    @SerializedName("linked_user_id")
    private long linked_user_id;
    @SerializedName("room_id")
    private int room_id;
    @SerializedName("type")
    private String type;
    @SerializedName("room_object_id")
    private String room_object_id;

    @SerializedName("engaged")
    private boolean is_engaged;
    @SerializedName("icon_url")
    private String icon_url;
    @SerializedName("sip_prefix")
    private String sip_prefix;
    @SerializedName("engagedVIP")
    private boolean is_engagedVIP;
    @SerializedName("turned_on")
    private boolean turned_on;
    @SerializedName("is_room_container")
    private boolean is_room_container;
    @SerializedName("title")
    private String title;
    @SerializedName("icon_id")
    private int icon_id;
    @SerializedName("icon_name")
    private String icon_name;
    @SerializedName("linked_user_object_id")
    private String userObjectId;
    @SerializedName("is_enabled")
    private boolean is_enabled;
    @SerializedName("engagedFor")
    private int engagedFor;
    @SerializedName("room_name")
    private String room_name;
    @SerializedName("room_order")
    private int room_order;
    @SerializedName("engagedAt")
    private int engagedAt;
    @SerializedName("is_dynamic")
    private boolean is_dynamic;

    private int mLocalImageResourceId;
    private boolean mIsLocal;
    private boolean mIslive;

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel holds no field names,
     * so adding, removing or reordering a field on one side only shifts every later value, for
     * example reading a long where an int was written.
     */
    protected CategoryApiModel(Parcel in) {
        room_id = in.readInt();
        // Booleans travel as one byte each, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        is_engaged = in.readByte() != 0;
        icon_url = in.readString();
        sip_prefix = in.readString();
        is_engagedVIP = in.readByte() != 0;
        room_object_id = in.readString();
        turned_on = in.readByte() != 0;
        is_room_container = in.readByte() != 0;
        title = in.readString();
        icon_id = in.readInt();
        type = in.readString();
        icon_name = in.readString();
        userObjectId = in.readString();
        is_enabled = in.readByte() != 0;
        engagedFor = in.readInt();
        room_name = in.readString();
        room_order = in.readInt();
        linked_user_id = in.readLong();
        engagedAt = in.readInt();
        name = in.readString();
        is_dynamic = in.readByte() != 0;
        mIsLocal = in.readByte() != 0;
        mIslive = in.readByte() != 0;
        mLocalImageResourceId = in.readInt();
    }

    /**
     * Android's Parcelable mechanism looks up this static CREATOR to rebuild instances and typed
     * arrays from a Parcel.
     */
    public static final Creator<CategoryApiModel> CREATOR = new Creator<CategoryApiModel>() {
        @Override
        public CategoryApiModel createFromParcel(Parcel in) {
            return new CategoryApiModel(in);
        }

        @Override
        public CategoryApiModel[] newArray(int size) {
            return new CategoryApiModel[size];
        }
    };

    public int getImageResourceId() {
        return mLocalImageResourceId;
    }

    public void setImageResource(int id) {
        mLocalImageResourceId = id;
    }


    public String getIcon_name() {
        return icon_name;
    }


    public String getIcon_url() {
        return icon_url;
    }


    public int getIcon_id() {
        return icon_id;
    }

    public String getUserObjectId() {
        return userObjectId;
    }

    public int getRoom_order() {
        return room_order;
    }

    public int getRoom_id() {
        return room_id;
    }


    public String getRoom_name() {
        return room_name;
    }


    public void setIsLocal(boolean local) {
        mIsLocal = local;
    }

    public boolean isLocal() {
        return mIsLocal;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }


    public long getLinked_user_id() {
        return linked_user_id;
    }

    public String getType() {
        return type;
    }

    public String getRoom_object_id() {
        return room_object_id;
    }

    public String getSip_prefix() {
        return sip_prefix;
    }

    public boolean isEnabled() {
        return is_enabled;
    }


    public boolean isTurned_on() {
        return turned_on;
    }

    public boolean isRoomContainer() {
        return is_room_container;
    }

    public boolean isIs_engaged() {
        return is_engaged;
    }

    public boolean isIs_engagedVIP() {
        return is_engagedVIP;
    }

    public boolean isIs_dynamic() {
        return is_dynamic;
    }

    public int getEngagedAt() {
        return engagedAt;
    }

    public int getEngagedFor() {
        return engagedFor;
    }

    public boolean ismIslive() {
        return mIslive;
    }

    public void setmIslive(boolean mIslive) {
        this.mIslive = mIslive;
    }

    /**
     * Leaves every field at its Java default: strings are null, room_order is 0 and the live flag
     * is false.
     */
    public CategoryApiModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must mirror the Parcel constructor field for field; the same sequence of int, byte, string
     * and long writes is read back there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(room_id);
        dest.writeByte((byte) (is_engaged ? 1 : 0));
        dest.writeString(icon_url);
        dest.writeString(sip_prefix);
        dest.writeByte((byte) (is_engagedVIP ? 1 : 0));
        dest.writeString(room_object_id);
        dest.writeByte((byte) (turned_on ? 1 : 0));
        dest.writeByte((byte) (is_room_container ? 1 : 0));
        dest.writeString(title);
        dest.writeInt(icon_id);
        dest.writeString(type);
        dest.writeString(icon_name);
        dest.writeString(userObjectId);
        dest.writeByte((byte) (is_enabled ? 1 : 0));
        dest.writeInt(engagedFor);
        dest.writeString(room_name);
        dest.writeInt(room_order);
        dest.writeLong(linked_user_id);
        dest.writeInt(engagedAt);
        dest.writeString(name);

        dest.writeByte((byte) (is_dynamic ? 1 : 0));
        dest.writeByte((byte) (mIsLocal ? 1 : 0));
        dest.writeByte((byte) (mIslive ? 1 : 0));

        dest.writeInt(mLocalImageResourceId);
    }

    /**
     * Two rooms with the same live flag are ordered by room_order through VersionUtils.compare.
     * Otherwise the result of VersionUtils.compare on the two flags is negated, which reverses
     * whatever order it gives for false against true, so the flag always outranks room_order.
     */
    @Override
    public int compareTo(CategoryApiModel o) {

        if(this.mIslive == o.mIslive){
            return VersionUtils.compare(room_order, o.room_order);
        }else{
            return  -1 * VersionUtils.compare(this.mIslive, o.mIslive);
        }

    }
}
