/*
 * Holds the other side of a chat: either one companion user for a simple chat or a list of fan
 * club ids. The two Factory methods choose between them and leave the other field null.
 * ChatInfo.getRemoteUserInfo reads the companion user, and the object round-trips through a
 * Parcel.
 */
package me.parlor.domain.data.entity.thread;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import me.parlor.domain.data.entity.UserInfo;

public class CompanionsInfo implements Parcelable {
    private final UserInfo companionUserInfo;

    private final List<Integer> fanClubIds;

    private CompanionsInfo(final UserInfo companionUserInfo, final List<Integer> fanClubIds) {
        this.companionUserInfo = companionUserInfo;
        this.fanClubIds = fanClubIds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.companionUserInfo, flags);
        // Written after the parcelable to match the read order in the Parcel constructor.
        dest.writeList(this.fanClubIds);
    }

    protected CompanionsInfo(Parcel in) {
        this.companionUserInfo = in.readParcelable(UserInfo.class.getClassLoader());
        // readList appends into the list it is given, so a fresh ArrayList is made first; after
        // unparcelling, fanClubIds is never null.
        this.fanClubIds = new ArrayList<Integer>();
        in.readList(this.fanClubIds, Integer.class.getClassLoader());
    }

    public static final Creator<CompanionsInfo> CREATOR = new Creator<CompanionsInfo>() {
        public CompanionsInfo createFromParcel(Parcel source) {
            return new CompanionsInfo(source);
        }

        public CompanionsInfo[] newArray(int size) {
            return new CompanionsInfo[size];
        }
    };

    @Override
    public String toString() {
        return "CompanionsInfo{" +
                "companionUserInfo=" + companionUserInfo +
                ", fanClubIds=" + fanClubIds +
                '}';
    }

    public UserInfo getCompanionUserInfo() {
        return companionUserInfo;
    }

    public static class Factory {
        /**
         * The companion user stays null, so getRemoteUserInfo on an ordinary chat returns null
         * with this info.
         */
        public static CompanionsInfo fanClubChat(List<Integer> userIds) {
            return new CompanionsInfo(null, userIds);
        }

        public static CompanionsInfo simpleChat(UserInfo userInfo) {
            return new CompanionsInfo(userInfo, null);
        }
    }
}
