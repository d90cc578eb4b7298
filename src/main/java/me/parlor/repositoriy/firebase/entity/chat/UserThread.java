/*
 * A user's membership in a chat thread, keyed by the thread id, with a start timestamp and
 * optional vip and hidden flags. It comes from a snapshot, a Parcel or the direct constructor.
 * toMap writes back only the start time and a true vip flag.
 */
package me.parlor.repositoriy.firebase.entity.chat;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

import me.parlor.repositoriy.firebase.entity.BaseFirebaseEntity;

public class UserThread extends BaseFirebaseEntity implements Parcelable {

  @SerializedName("start_timestamp")
  private Long mStartTimestamp;

  @SerializedName("vip")
  private final Boolean mVip;

  @SerializedName("hidden")
  private final Boolean mHidden;

  public UserThread(String threadId, Long startTimestamp, Boolean vip) {
    mStartTimestamp = startTimestamp;
    mVip = vip;
    key = threadId;
    mHidden = false;
  }

  /**
   * vip and hidden are cast without checks, so a non-Boolean value throws ClassCastException,
   * while absent keys leave them null.
   */
  public UserThread(DataSnapshot dataSnapshot) throws ClassCastException {
    super(dataSnapshot);
    Map<String, Object> wrap = (Map<String, Object>) dataSnapshot.getValue();
    // start_timestamp may be stored as Long or as Double
    Object startTimestampObject = wrap.get("start_timestamp");
    // A null or Long value passes the first cast. A Double is truncated, e.g. 1.7E12 becomes
    // 1700000000000L, and any other type is logged and leaves the timestamp null.
    try {
      mStartTimestamp = ((Long) startTimestampObject);
    } catch (ClassCastException e) {
      try {
        mStartTimestamp = ((Double) startTimestampObject).longValue();
      } catch (ClassCastException e1) {
        Log.e("Parlor", "ClassCastException " + startTimestampObject);
      }
    }
    mVip = ((Boolean) wrap.get("vip"));
    mHidden = ((Boolean) wrap.get("hidden"));
  }

  public Boolean isHidden() {
    // A null flag, as for a thread without the key, counts as not hidden.
    return mHidden == null ? false : mHidden;
  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new HashMap<>();
    map.put("start_timestamp", getStartTimestamp());
    if (Boolean.TRUE.equals(mVip)) {
      map.put("vip", true);
    }
    return map;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Field order must match the Parcel constructor.
    dest.writeString(this.key);
    dest.writeValue(this.mVip);
    dest.writeValue(this.mHidden);
    dest.writeValue(this.mStartTimestamp);
  }

  protected UserThread(Parcel in) {
    this.key = in.readString();
    this.mVip = ((Boolean) in.readValue(Boolean.class.getClassLoader()));
    this.mHidden = ((Boolean) in.readValue(Boolean.class.getClassLoader()));
    this.mStartTimestamp = ((Long) in.readValue(Long.class.getClassLoader()));
  }

  public static final Parcelable.Creator<UserThread> CREATOR = new Parcelable.Creator<UserThread>() {
    @Override
    public UserThread createFromParcel(Parcel source) {
      return new UserThread(source);
    }

    @Override
    public UserThread[] newArray(int size) {
      return new UserThread[size];
    }
  };

  public String getThreadId() {
    // Throws rather than returning null, so a thread built without a key fails at first use.
    if (key == null) {
      throw new RuntimeException("Thread id can't be null");
    }
    return key;
  }

  public Long getStartTimestamp() {
    return mStartTimestamp;
  }

  public Boolean isVip() {
    return mVip;
  }
}
