/*
 * Identifies a gift kind by an int from the Gift set. It links each kind to a fixed remote
 * purchase-type id, a static icon, an animation icon and a name string resource.
 * convertFromParseType and getPurchaseType translate between ids and kinds, so the four known
 * kinds round-trip. It implements Parcelable by writing the single int, so it can be carried in
 * Android bundles and intents.
 */
package me.parlor.domain.data.entity.purchases;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import me.parlor.R;
import me.parlor.repositoriy.parse.tables.purchases.PurchaseType;

public class GiftType implements Parcelable {

    /**
     * Sole state of the object; it is also the only value written to and read from a Parcel.
     */
    @Gift
    private final int gift;

    public GiftType(@Gift int gift) {
        this.gift = gift;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the gift int; the Parcel constructor reads exactly one int back, so the two
        // must change together.
        dest.writeInt(this.gift);
    }

    /**
     * Source-only annotation; the values skip 3, so VIP is 4, and no value is checked at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Gift {
        int STARTS = 0;
        int KISSES = 1;
        int HEARTS = 2;
        int VIP = 4;
    }

    @Override
    public String toString() {
        return "GiftType{" +
                "gift=" + gift +
                '}';
    }

    @GiftType.Gift
    public int getGift() {
        return gift;
    }

    /**
     * Returns the remote purchase-type object id for this kind; an unknown value falls back to the
     * kisses id, so the result is never null.
     */
    public String getPurchaseType() {
        switch (gift) {
            case Gift.STARTS:
                return "dGMTjsyJps";
            case Gift.KISSES:
                return "dzA6oLk5li";
            case Gift.HEARTS:
                return "sVNNgNWHwg";
            case Gift.VIP: {
                return "uHrqTypgKN";
            }
            default:
                return "dzA6oLk5li";
        }
    }

    /**
     * Returns a drawable resource id, or -1 for an unknown value; -1 is not a valid resource id,
     * so the result needs a check before use.
     */
    public int getIconId() {
        switch (gift) {
            case Gift.STARTS: {
                return R.drawable.ic_stars;
            }
            case Gift.VIP: {
                return R.drawable.ic_vip_fanzone_gradient_24dp;
            }
            case Gift.HEARTS: {
                return R.drawable.ic_heart;
            }
            case Gift.KISSES: {
                return R.drawable.ic_kiss;
            }
            default:
                return -1;
        }
    }

    /**
     * Only stars, hearts and kisses have an animation drawable; VIP also gets -1.
     */
    public int getIconForAnimId() {
        switch (gift) {
            case Gift.STARTS: {
                return R.drawable.ic_star_anim;
            }
            case Gift.HEARTS: {
                return R.drawable.ic_heart_anim;
            }
            case Gift.KISSES: {
                return R.drawable.ic_kiss_anim;
            }
            default:
                return -1;
        }
    }

    /**
     * Returns a string resource id, or -1 for an unknown value.
     */
    public int getGiftName() {
        switch (gift) {
            case Gift.STARTS: {
                return R.string.gift_stars;
            }
            case Gift.HEARTS: {
                return R.string.gift_heart;
            }
            case Gift.VIP: {
                return R.string.gift_vip_fanzone;
            }
            case Gift.KISSES: {
                return R.string.gift_kiss;
            }
            default:
                return -1;
        }
    }

    /**
     * Thrown for one purchase-type id that has no gift kind, so callers can tell it apart from a
     * plain unknown id.
     */
    public static class AdsFreeNotSupportedException extends RuntimeException {

    }

    /**
     * Reads the object id from a repository PurchaseType and maps it with the same table as the
     * String overload; any id not listed throws a RuntimeException.
     */
    public static GiftType convertFromParseType(PurchaseType purchaseType) {
        if (purchaseType.getObjectId().equals("dGMTjsyJps")) {
            return new GiftType(Gift.STARTS);
        } else if (purchaseType.getObjectId().equals("sVNNgNWHwg")) {
            return new GiftType(Gift.HEARTS);
        } else if (purchaseType.getObjectId().equals("dzA6oLk5li")) {
            return new GiftType(Gift.KISSES);
        } else if (purchaseType.getObjectId().equals("uHrqTypgKN")) {
            return new GiftType(Gift.VIP);
        } else if (purchaseType.getObjectId().equals("m6FDN847Um")) {
            throw new AdsFreeNotSupportedException();
        } else {
            throw new RuntimeException("Can't support this type");
        }
    }

    /**
     * Inverse of getPurchaseType for the four known ids: passing new
     * GiftType(Gift.HEARTS).getPurchaseType() here gives back HEARTS.
     */
    public static GiftType convertFromParseType(String purchaseType) {
        if (purchaseType.equals("dGMTjsyJps")) {
            return new GiftType(Gift.STARTS);
        } else if (purchaseType.equals("sVNNgNWHwg")) {
            return new GiftType(Gift.HEARTS);
        } else if (purchaseType.equals("dzA6oLk5li")) {
            return new GiftType(Gift.KISSES);
        } else if (purchaseType.equals("uHrqTypgKN")) {
            return new GiftType(Gift.VIP);
        } else if (purchaseType.equals("m6FDN847Um")) {
            throw new AdsFreeNotSupportedException();
        } else {
            throw new RuntimeException("Can't support this type");
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used only by CREATOR; it reads the one int written by writeToParcel.
     */
    protected GiftType(Parcel in) {
        this.gift = in.readInt();
    }

    /**
     * Required by Parcelable to rebuild single instances and typed arrays.
     */
    public static final Parcelable.Creator<GiftType> CREATOR = new Parcelable.Creator<GiftType>() {
        @Override
        public GiftType createFromParcel(Parcel source) {
            return new GiftType(source);
        }

        @Override
        public GiftType[] newArray(int size) {
            return new GiftType[size];
        }
    };
}
