/*
 * Carries the profile to show across an Intent as a Parcelable: a ParlorId, a display name, a VIP
 * flag and, optionally, a ProfileFromUrl whose presence means the full user is already at hand.
 */
package me.parlor.presentation.ui.screens.user;

import android.os.Parcel;
import android.os.Parcelable;

import me.parlor.domain.data.entity.ParlorId;
import me.parlor.presentation.ui.screens.profile.ProfileFromUrl;

public class ViewProfileModel implements Parcelable {
    private final ParlorId parlorId;
    private final String name;
    private final boolean isVip;
    private final ProfileFromUrl profileFromUrl;

    /**
     * Built from an id and name only; isVip is false and profileFromUrl null, so the activity's
     * hasRelatedUser returns false.
     */
    public ViewProfileModel(ParlorId parlorId, String name) {
        this.parlorId = parlorId;
        this.name = name;
        this.isVip = false;
        this.profileFromUrl = null;
    }

    /**
     * Takes the id and nickname from the profile itself; a null profile throws
     * NullPointerException on the first line.
     */
    public ViewProfileModel(ProfileFromUrl profileFromUrl) {
        this.parlorId = profileFromUrl.getParlorId();
        this.name = profileFromUrl.getNickname();
        this.isVip = false;
        this.profileFromUrl = profileFromUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out in the order id, name, flag byte, profile, and the Parcel constructor
        // reads them back in exactly that order. Changing one side without the other shifts every
        // later read.
        dest.writeParcelable(this.parlorId, flags);
        dest.writeString(this.name);
        dest.writeByte(this.isVip ? (byte) 1 : (byte) 0);
        // Always written (null included) so the reader stays aligned
        dest.writeParcelable(this.profileFromUrl, flags);
    }

    protected ViewProfileModel(Parcel in) {
        this.parlorId = in.readParcelable(ParlorId.class.getClassLoader());
        this.name = in.readString();
        // Any non-zero byte reads back as true, matching the 1 written for a VIP.
        this.isVip = in.readByte() != 0;
        this.profileFromUrl = in.readParcelable(ProfileFromUrl.class.getClassLoader());
    }

    public static final Parcelable.Creator<ViewProfileModel> CREATOR = new Parcelable.Creator<ViewProfileModel>() {
        @Override
        public ViewProfileModel createFromParcel(Parcel source) {
            return new ViewProfileModel(source);
        }

        @Override
        public ViewProfileModel[] newArray(int size) {
            return new ViewProfileModel[size];
        }
    };

    public String getName() {
        return name;
    }

    public ParlorId getParlorId() {
        return parlorId;
    }

    public ProfileFromUrl getProfileFromUrl() {
        return profileFromUrl;
    }
}
