package me.parlor.repositoriy.api.models

import com.google.gson.annotations.SerializedName

/**
 * Gson mapping for the response to an image upload
 */

data class UploadResponse(

    @SerializedName("data") val upload: Upload,

    val status: Int,

    val success: Boolean

)
