package me.parlor.repositoriy.api.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson mapping for the response to an image upload through UploadImageApi.
 */
public class ImageUploadModel {
    @SerializedName("data")
    private Upload data;
    @SerializedName("success")
    private boolean success;

    public Upload getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
