package me.parlor.repositoriy.api.models

import com.google.gson.annotations.SerializedName

/**
 * Gson mapping for an uploaded image: where it can be loaded from.
 */
data class Upload(
    @SerializedName("id") val id: String?,
    @SerializedName("link") val link: String,
)
