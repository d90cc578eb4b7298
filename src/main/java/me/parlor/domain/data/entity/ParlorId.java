/*
 * Pairs a string Parse id with a long Firebase id. It is immutable and can be passed between
 * Android components as a Parcelable.
 */
package me.parlor.domain.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ParlorId implements Parcelable {

	public static final Creator<ParlorId> CREATOR = new Creator<ParlorId>() {
		@Override
		public ParlorId createFromParcel(Parcel in) {
			return new ParlorId(in);
		}

		@Override
		public ParlorId[] newArray(int size) {
			return new ParlorId[size];
		}
	};
	private final long mFirebaseId;
	private final String mParseId;

	public ParlorId(String parseId, long firebaseId) {
		mFirebaseId = firebaseId;
		mParseId = parseId;
	}

	/**
	 * Without a Firebase id, the long id defaults to 0.
	 */
	public ParlorId(String parseId) {
		mFirebaseId = 0;
		mParseId = parseId;
	}

	/**
	 * The long must be read before the string, matching writeToParcel.
	 */
	protected ParlorId(Parcel in) {
		mFirebaseId = in.readLong();
		mParseId = in.readString();
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeLong(mFirebaseId);
		parcel.writeString(mParseId);
	}

	@Override
	public String toString() {
		return "ParlorId{" +
				"mFirebaseId=" + mFirebaseId +
				", mParseId='" + mParseId + '\'' +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public long getFirebaseId() {
		return mFirebaseId;
	}

	public String getParseId() {
		return mParseId;
	}
}
