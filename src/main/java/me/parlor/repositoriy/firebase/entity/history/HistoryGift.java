/*
 * Holds one gift history record read from a Firebase Realtime Database snapshot, and passes it
 * between Android components as a Parcelable. The snapshot constructor copies six map entries into
 * fields, and toMap writes the same six keys back for saving. writeToParcel and the Parcel
 * constructor round-trip the inherited key together with those six fields. The Parcel constructor
 * must read values in exactly the order writeToParcel writes them. The SerializedName names match
 * the map keys used in both directions.
 */
package me.parlor.repositoriy.firebase.entity.history;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.Exclude;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

import me.parlor.repositoriy.firebase.entity.BaseFirebaseEntity;

public class HistoryGift extends BaseFirebaseEntity implements Parcelable {


    /**
     * Android uses this to rebuild instances from a Parcel through the protected Parcel
     * constructor, and to size arrays of them.
     */
    public static final Creator<HistoryGift> CREATOR = new Creator<HistoryGift>() {
        @Override
        public HistoryGift createFromParcel(Parcel source) {
            return new HistoryGift(source);
        }

        @Override
        public HistoryGift[] newArray(int size) {
            return new HistoryGift[size];
        }
    };
    @SerializedName("count")
    private Long count;
    @SerializedName("price")
    private Long price;
    @SerializedName("currencyId")
    private String currencyId;
    /**
     * The field name differs from its serialized key defaultTitle, so toMap and the snapshot
     * constructor map between the two by hand.
     */
    @SerializedName("defaultTitle")
    private String defaultTitlte;
    @SerializedName("typeId")
    private String typedId;
    @SerializedName("userId")
    private String userID;

    public HistoryGift() {
    }

    public HistoryGift(DataSnapshot dataSnapshot) {
        super(dataSnapshot);
        // Unchecked cast: an absent node gives null here, which makes the get calls below throw,
        // and a non-map value throws ClassCastException. A missing key leaves its field null, and
        // Firebase delivers whole numbers as Long, so count and price are cast directly.
        Map<String, Object> value = (Map<String, Object>) dataSnapshot.getValue();
        count = (Long) value.get("count");
        price = (Long) value.get("price");
        currencyId = (String) value.get("currencyId");
        defaultTitlte = (String) value.get("defaultTitle");
        typedId = (String) value.get("typeId");
        userID = (String) value.get("userId");
    }

    /**
     * Excluded from Firebase's automatic bean mapping. Returns a new map with the same six keys
     * the snapshot constructor reads, so a saved record can be read back; the inherited key is not
     * included.
     */
    @Exclude
    @Override
    public Map<String, Object> toMap() {
        HashMap<String, Object> result = new HashMap<>();
        result.put("count", count);
        result.put("price", price);
        result.put("currencyId", currencyId);
        result.put("defaultTitle", defaultTitlte);
        result.put("typeId", typedId);
        result.put("userId", userID);
        return result;
    }

    /**
     * Parses the stored string id. Long.parseLong throws NumberFormatException for both null and
     * non-numeric text, so either case yields 0. For example, "42" gives 42 and "abc" gives 0.
     */
    public long getUserID() {
        try {
            return Long.parseLong(userID);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        // writeValue is used for the boxed Longs so that a null survives the round trip. The write
        // order here must match the Parcel constructor.
        dest.writeValue(this.count);
        dest.writeValue(this.price);
        dest.writeString(this.currencyId);
        dest.writeString(this.defaultTitlte);
        dest.writeString(this.typedId);
        dest.writeString(this.userID);
    }

    /**
     * Reads fields in the same order writeToParcel wrote them; changing either side alone
     * misaligns every field after the change.
     */
    protected HistoryGift(Parcel in) {
        this.key = in.readString();
        this.count = (Long) in.readValue(Long.class.getClassLoader());
        this.price = (Long) in.readValue(Long.class.getClassLoader());
        this.currencyId = in.readString();
        this.defaultTitlte = in.readString();
        this.typedId = in.readString();
        this.userID = in.readString();
    }

    @Override
    public String toString() {
        return "HistoryGift{" +
                "key='" + key + '\'' +
                ", count=" + count +
                ", price=" + price +
                ", currencyId='" + currencyId + '\'' +
                ", defaultTitlte='" + defaultTitlte + '\'' +
                ", typedId='" + typedId + '\'' +
                ", userID='" + userID + '\'' +
                '}';
    }

    public Long getCount() {
        return count;
    }

    public void setCount(Long count) {
        this.count = count;
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }

    public String getDefaultTitlte() {
        return defaultTitlte;
    }

    public void setDefaultTitlte(String defaultTitlte) {
        this.defaultTitlte = defaultTitlte;
    }

    public Long getPrice() {
        return price;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    public String getTypedId() {
        return typedId;
    }

    public void setTypedId(String typedId) {
        this.typedId = typedId;
    }

    /**
     * There is no String getter for this field; reads go through getUserID, which returns the
     * parsed long.
     */
    public void setUserID(String userID) {
        this.userID = userID;
    }
}
