/*
 * Holds one face image URL, read from the JSON key url and exposed read-only.
 */
package me.parlor.repositoriy.api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileFaceApiModel {

    @SerializedName("url")
    @Expose
    private String url;

    public String getUrl() {
        return url;
    }

}
