/*
 * Chat message record with a date, a numeric type code, a payload, a sender id and a VIP flag.
 * Factory creates outgoing messages stamped with the local clock, or parses incoming ones from a
 * snapshot whose numeric fields are normalised by type. toMap writes the outgoing form with a
 * server timestamp, and the Parcelable support carries the key as well. The class keeps its own
 * boxed priority, separate from the base field, and equals and hashCode rest on that priority
 * alone.
 */
package me.parlor.repositoriy.firebase.entity.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.Exclude;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import me.parlor.repositoriy.firebase.entity.BaseFirebaseEntity;

public class ChatMessage extends BaseFirebaseEntity implements Parcelable {

  @SerializedName("date")
  private final Long mDate;
  /**
   * Shadows the base priority field. getPriority, equals, hashCode, toString and the Parcel code
   * use this one, while the base field is set only by the snapshot constructor's super call.
   */
  private final Double priority;
  @SerializedName("type")
  private final Integer mType;
  @SerializedName("payload")
  private String mPayload;
  @SerializedName("user-firebase-id")
  private final Long mFirebaseUserId;
  @SerializedName("vip")
  private final Boolean mVip;

  private ChatMessage(Double priority, Integer type, Long date, Long firebaseUserId, String payload, boolean vip) {
    this.priority = priority;
    mType = type;
    mDate = date;
    mFirebaseUserId = firebaseUserId;
    mPayload = payload;

    mVip = vip;
  }

  /**
   * Type codes used by these factories: 0 text, 2 photo, 1000 stars gift, 1001 kisses gift, 1002
   * heards gift. The ForSend and gift factories take the current time from Calendar, and gift
   * messages are never VIP.
   */
  public static class Factory {
    /**
     * Only this overload sets a priority; every other factory leaves it null.
     */
    public static ChatMessage textMessage(Double priority, Long date, long firebaseUserId, String payload, boolean vip) {
      return new ChatMessage(priority, 0, date, firebaseUserId, payload, vip);
    }

    public static ChatMessage textMessage(Long date, long firebaseUserId, String payload, boolean vip) {
      return new ChatMessage(null, 0, date, firebaseUserId, payload, vip);
    }

    public static ChatMessage textMessageForSend(long firebaseUserId, String payload, boolean vip) {
      return new ChatMessage(null, 0, Calendar.getInstance().getTime().getTime(), firebaseUserId, payload, vip);
    }

    public static ChatMessage photoMessageForSend(long firebaseUserId, String payload, boolean vip) {
      return new ChatMessage(null, 2, Calendar.getInstance().getTime().getTime(), firebaseUserId, payload, vip);
    }

    public static ChatMessage giftStarsMessage(long firebaseUserId, String payload) {
      return new ChatMessage(null, 1000, Calendar.getInstance().getTime().getTime(), firebaseUserId, payload, false);
    }

    public static ChatMessage giftHeardsMessage(long firebaseUserId, String payload) {
      return new ChatMessage(null, 1002, Calendar.getInstance().getTime().getTime(), firebaseUserId, payload, false);
    }

    public static ChatMessage giftKissesMessage(long firebaseUserId, String payload) {
      return new ChatMessage(null, 1001, Calendar.getInstance().getTime().getTime(), firebaseUserId, payload, false);
    }

    public static ChatMessage parseFromFireBase(DataSnapshot dataSnapshot) {
      return new ChatMessage(dataSnapshot);
    }
  }

  public ChatMessage(DataSnapshot dataSnapshot) {
    super(dataSnapshot);

    // Unlike the base constructor, this cast catches nothing, so a non-Double priority throws
    // ClassCastException.
    priority = ((Double) dataSnapshot.getPriority());

    // type accepts Integer or Long, and the sender id accepts Integer, Long or a numeric string,
    // which is the form toMap writes. Anything else, including a missing key, throws.
    HashMap hashMap = (HashMap) dataSnapshot.getValue();
    Object value = hashMap.get("type");

    if (value instanceof Integer) {
      mType = ((Integer) value);
    } else if (value instanceof Long) {
      mType = (((Long) value).intValue());
    } else {
      throw new RuntimeException("Value can't be null ");
    }
    mDate = ((Long) hashMap.get("date"));
    value = hashMap.get("user-firebase-id");
    if (value instanceof Integer) {
      mFirebaseUserId = (((Integer) value).longValue());
    } else if (value instanceof Long) {
      mFirebaseUserId = (((Long) value));
    } else if (value instanceof String) {
      mFirebaseUserId = (Long.valueOf(((String) value)));
    } else {
      throw new RuntimeException("Value can't be null ");
    }
    mPayload = ((String) hashMap.get("payload"));

    Boolean bool = (Boolean) hashMap.get("vip");
    // An absent vip is read as false, matching toMap, which leaves the key out for non-VIP
    // messages.
    if (bool == null) {
      mVip = false;
    } else {
      mVip = bool;
    }
  }

  protected ChatMessage(Parcel in) {
    // Field order here must match writeToParcel exactly; unlike ChatDetails, key is included.
    this.key = in.readString();
    this.mDate = (Long) in.readValue(Long.class.getClassLoader());
    this.priority = ((Double) in.readValue(Double.class.getClassLoader()));
    this.mType = ((Integer) in.readValue(Integer.class.getClassLoader()));
    this.mPayload = in.readString();
    this.mFirebaseUserId = ((Long) in.readValue(Long.class.getClassLoader()));
    this.mVip = (Boolean) in.readValue(Boolean.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.key);
    dest.writeValue(this.mDate);
    dest.writeValue(this.priority);
    dest.writeValue(this.mType);
    dest.writeString(this.mPayload);
    dest.writeValue(this.mFirebaseUserId);
    dest.writeValue(this.mVip);
  }

  public static final Parcelable.Creator<ChatMessage> CREATOR = new Parcelable.Creator<ChatMessage>() {
    @Override
    public ChatMessage createFromParcel(Parcel source) {
      return new ChatMessage(source);
    }

    @Override
    public ChatMessage[] newArray(int size) {
      return new ChatMessage[size];
    }
  };

  @Exclude
  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new HashMap<>();
    // date is always the server timestamp placeholder, so mDate is not written and the stored time
    // comes from the server.
    map.put("date", getServerDate());
    map.put("type", mType);
    map.put("payload", mPayload);
    // The sender id is stored as a string, e.g. 42L becomes "42".
    map.put("user-firebase-id", String.valueOf(mFirebaseUserId));
    // vip is written only when true, so the key stays absent for ordinary messages.
    if (mVip) {
      map.put("vip", true);
    }
    return map;
  }

  @Override
    public String toString() {
      return "ChatMessage{" +
          "key='" + key + '\'' +
          ", priority=" + priority +
          ", mDate=" + mDate +
          ", mType=" + mType +
          ", mPayload='" + mPayload + '\'' +
          ", mFirebaseUserId=" + mFirebaseUserId +
          ", mVip=" + mVip +
          '}';
    }

  public Long getDate() {
    return mDate;
  }

  public Long getFirebaseUserId() {
    return mFirebaseUserId;
  }

  public String getPayload() {
    return mPayload;
  }

  public Integer getType() {
    return mType;
  }

  /**
   * Payload is the only field that can change after construction.
   */
  public void setPayload(String payload) {
    mPayload = payload;
  }

  @Override
  public double getPriority() {
    return priority;
  }

  public boolean isVip() {
    return mVip;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    ChatMessage that = (ChatMessage) o;

    // Two messages with equal priority are equal even if their keys differ, and two with null
    // priority are equal too.
    return priority != null ? priority.equals(that.priority) : that.priority == null;

  }

  @Override
  public int hashCode() {
    return priority != null ? priority.hashCode() : 0;
  }
}
