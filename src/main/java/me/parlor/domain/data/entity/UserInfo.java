/*
 * An immutable, Parcelable user record keyed by a numeric id. Its name, avatar and push provider
 * fields are carried along but ignore identity. pushProviders is turned into "" when null, so
 * readers get a string.
 */
package me.parlor.domain.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfo implements Parcelable {
	public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
		@Override
		public UserInfo createFromParcel(Parcel source) {
			return new UserInfo(source);
		}

		@Override
		public UserInfo[] newArray(int size) {
			return new UserInfo[size];
		}
	};
	private final long userId;
	private final String userName;
	private final String avatarUrl;
	private final String pushProvider;
	private final String pushProviders;

	public UserInfo(long userId, String userName, String avatarUrl, String pushProvider, String pushProviders) {
		this.userId = userId;
		this.userName = userName;
		this.avatarUrl = avatarUrl;
		this.pushProvider = pushProvider;
		if (pushProviders != null) {
			this.pushProviders = pushProviders;
		} else {
			this.pushProviders = "";
		}
	}

	/**
	 * Only userId counts, so two records with the same id but different names or avatars are
	 * equal. This matches hashCode.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		UserInfo userInfo = (UserInfo) o;

		return userId == userInfo.userId;

	}

	@Override
	public int hashCode() {
		return (int) (userId ^ (userId >>> 32));
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The write order of id, name, avatar, provider, then providers must match the Parcel
	 * constructor. pushProviders is always written as a non-null string.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(this.userId);
		dest.writeString(this.userName);
		dest.writeString(this.avatarUrl);
		dest.writeString(this.pushProvider);
		if (pushProviders != null) {
			dest.writeString(this.pushProviders);
		}else{
			dest.writeString("");
		}
	}

	/**
	 * Reads the fields back in the order writeToParcel wrote them.
	 */
	protected UserInfo(Parcel in) {
		this.userId = in.readLong();
		this.userName = in.readString();
		this.avatarUrl = in.readString();
		this.pushProvider = in.readString();
		this.pushProviders = in.readString();
	}

	@Override
	public String toString() {
		return "UserInfo{" +
				"userId=" + userId +
				", userName='" + userName + '\'' +
				", avatarUrl='" + avatarUrl + '\'' +
				", pushProvider='" + pushProvider + '\'' +
				", pushProviders='" + pushProviders + '\'' +
				'}';
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public String getPushProvider() {
		return pushProvider;
	}

	/**
	 * Guards against null once more, so callers always receive a string.
	 */
	public String getPushProviders() {
		return pushProviders != null ? pushProviders : "";
	}

	public long getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

}
