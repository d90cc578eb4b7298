/*
 * Immutable pair of a locale shortcut and its display title that can travel in an Android Parcel.
 * writeToParcel and the Parcel constructor handle the two strings in the same order. The CREATOR
 * field lets Android rebuild instances and arrays from a Parcel.
 */
package me.parlor.domain.components.locale;

import android.os.Parcel;
import android.os.Parcelable;

public class SimpleLocaleItem implements ILocaleItem {

    private String mShortcut;
    private String mTitle;

    public SimpleLocaleItem(String shortcut, String title) {
        mShortcut = shortcut;
        mTitle = title;
    }

    @Override
    public int describeContents() {
        // Zero because the item holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must stay shortcut then title, matching the read order in the Parcel
        // constructor. Otherwise the fields come back swapped.
        dest.writeString(this.mShortcut);
        dest.writeString(this.mTitle);
    }

    protected SimpleLocaleItem(Parcel in) {
        this.mShortcut = in.readString();
        this.mTitle = in.readString();
    }

    /**
     * Android finds this static field by name to unparcel instances, so it must remain public and
     * static.
     */
    public static final Parcelable.Creator<SimpleLocaleItem> CREATOR = new Parcelable.Creator<SimpleLocaleItem>() {
        @Override
        public SimpleLocaleItem createFromParcel(Parcel source) {
            return new SimpleLocaleItem(source);
        }

        @Override
        public SimpleLocaleItem[] newArray(int size) {
            return new SimpleLocaleItem[size];
        }
    };

    @Override
    public String getShortcut() {
        return mShortcut;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }
}
