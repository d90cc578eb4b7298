/*
 * Parcelable carrier for a single nullable subtopic id that CelebritiesActivity receives.
 * writeValue and readValue store a type marker with the value, so a null id survives the round
 * trip. The reading constructor must read fields in the same order they were written.
 */
package me.parlor.presentation.ui.screens.celebrities;

import android.os.Parcel;
import android.os.Parcelable;

public class CelebritiesData implements Parcelable {

    Integer subTopickId;

    public CelebritiesData(Integer subTopickId) {
        this.subTopickId = subTopickId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.subTopickId);
    }

    protected CelebritiesData(Parcel in) {
        this.subTopickId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<CelebritiesData> CREATOR = new Parcelable.Creator<CelebritiesData>() {
        @Override
        public CelebritiesData createFromParcel(Parcel source) {
            return new CelebritiesData(source);
        }

        @Override
        public CelebritiesData[] newArray(int size) {
            return new CelebritiesData[size];
        }
    };
}
