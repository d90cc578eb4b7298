package me.parlor.domain.data.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

/**
 * One picture's address: a remote URL, or a local file or content URI that still has to be
 * uploaded.
 */
public class UrlModel implements Parcelable {
    private static final String KEY_URL = "url";

    private Uri uri;

    public UrlModel(Uri uri) {
        this.uri = uri;
    }

    protected UrlModel(Parcel in) {
        uri = in.readParcelable(Uri.class.getClassLoader());
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public boolean isEmpty() {
        return uri == null || uri.toString().isEmpty();
    }

    /** A picture on this device, not yet uploaded. */
    public boolean isLocal() {
        String scheme = uri == null ? null : uri.getScheme();
        return "file".equals(scheme) || "content".equals(scheme);
    }

    /** The form kept in the user's faces column: {"url": ...}. */
    public HashMap<String, String> toHashMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put(KEY_URL, uri == null ? "" : uri.toString());
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
    }

    public static final Creator<UrlModel> CREATOR = new Creator<UrlModel>() {
        @Override
        public UrlModel createFromParcel(Parcel in) {
            return new UrlModel(in);
        }

        @Override
        public UrlModel[] newArray(int size) {
            return new UrlModel[size];
        }
    };

    @Override
    public String toString() {
        return "UrlModel{" + uri + "}";
    }
}
