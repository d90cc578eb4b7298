/*
 * Chat thread metadata: creation and last-message times, creator id, type and name. An instance is
 * built directly, from a database snapshot whose loosely typed numbers are normalised, or from a
 * Parcel. toMap writes it back under the same hyphenated keys as the SerializedName annotations.
 * The Parcel constructor and writeToParcel must keep the same field order.
 */
package me.parlor.repositoriy.firebase.entity.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.Exclude;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

import me.parlor.repositoriy.firebase.entity.BaseFirebaseEntity;

public class ChatDetails extends BaseFirebaseEntity implements Parcelable {
  @SerializedName("creation-date")
  private Long mCreationDate;

  @SerializedName("creator-entity-id")
  private Long mCreatorId;

  @SerializedName("last-message-added")
  private Long mLastMsgAddedTime;

  @SerializedName("type")
  private Integer mType;

  @SerializedName("name")
  private String mName;

  public ChatDetails(Long creationDate, Long creatorId, Long lastMsgAddedTime, Integer type, String name) {
    mCreationDate = creationDate;
    mCreatorId = creatorId;
    mLastMsgAddedTime = lastMsgAddedTime;
    mType = type;
    mName = name;
  }

  /**
   * The snapshot value must be a HashMap. Each numeric field accepts several wrapper types and
   * converts them to the field's type; an absent key or any other type throws a RuntimeException.
   */
  public ChatDetails(DataSnapshot dataSnapshot) {
    super(dataSnapshot);
    HashMap<String, Object> hashMap = (HashMap<String, Object>) dataSnapshot.getValue();
    Object value = hashMap.get("creator-entity-id");
    // creation-date is cast directly, so a missing key gives null, but a non-Long value throws
    // ClassCastException.
    mCreationDate = ((Long) hashMap.get("creation-date"));
    if (value instanceof Integer) {
      mCreatorId = (((Integer) value).longValue());
    } else if (value instanceof String) {
      // A string id such as "42" becomes 42L; a non-numeric string throws NumberFormatException.
      mCreatorId = Long.valueOf(((String) value));
    } else if (value instanceof Long) {
      mCreatorId = (((Long) value));
    } else {
      throw new RuntimeException("Value can't be null ");
    }
    value = hashMap.get("last-message-added");
    if (value instanceof Long) {
      mLastMsgAddedTime = ((Long) value);
    } else if (value instanceof Double) {
      // A Double timestamp is truncated toward zero, e.g. 1.5E12 becomes 1500000000000L.
      mLastMsgAddedTime = (((Double) value).longValue());
    } else {
      throw new RuntimeException("Value can't be null ");
    }
    value = hashMap.get("type");

    if (value instanceof Integer) {
      mType = (((Integer) value));
    } else if (value instanceof Long) {
      mType = (((Long) value).intValue());
    } else {
      throw new RuntimeException("Value can't be null ");
    }

    mName = (String) hashMap.get("name");
  }

  @Exclude
  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new HashMap<>();
    map.put("creation-date", mCreationDate);
    // The creator id is written as a string, e.g. 42L becomes "42", and a null id becomes "null".
    // The snapshot constructor reads either form back.
    map.put("creator-entity-id", String.valueOf(mCreatorId));
    map.put("last-message-added", mLastMsgAddedTime);
    map.put("type", mType);
    map.put("name", mName);

    return map;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This order must match the Parcel constructor; key and priority are not part of the parcel.
    dest.writeValue(this.mCreationDate);
    dest.writeValue(this.mCreatorId);
    dest.writeValue(this.mLastMsgAddedTime);
    dest.writeValue(this.mType);
    dest.writeString(this.mName);
  }

  protected ChatDetails(Parcel in) {
    this.mCreationDate = (Long) in.readValue(Long.class.getClassLoader());
    this.mCreatorId = (Long) in.readValue(Long.class.getClassLoader());
    this.mLastMsgAddedTime = (Long) in.readValue(Long.class.getClassLoader());
    this.mType = (Integer) in.readValue(Integer.class.getClassLoader());
    this.mName = in.readString();
  }

  public static final Parcelable.Creator<ChatDetails> CREATOR = new Parcelable.Creator<ChatDetails>() {
    @Override
    public ChatDetails createFromParcel(Parcel source) {
      return new ChatDetails(source);
    }

    @Override
    public ChatDetails[] newArray(int size) {
      return new ChatDetails[size];
    }
  };

  public Long getCreationDate() {
    return mCreationDate;
  }

  public Long getCreatorId() {
    return mCreatorId;
  }

  public Long getLastMsgAddedTime() {
    return mLastMsgAddedTime;
  }

  public String getName() {
    return mName;
  }

  public Integer getType() {
    return mType;
  }
}
