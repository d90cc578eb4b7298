/*
 * Retrofit interface whose suspend uploadFile posts the part to the relative path 3/image, sending
 * the given headers and the Authorization value. It returns the raw Response, so the caller can
 * read both the status and the body.
 */
package me.parlor.repositoriy.api.call

import me.parlor.repositoriy.api.models.UploadResponse
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Image uploads, as a multipart POST of the image file.
 */
interface ImgurApi {
    @Multipart
    @POST("3/image")
    suspend fun uploadFile(
        @HeaderMap headers: Map<String, String>,
        @Part file: MultipartBody.Part,
        @Header("Authorization") authorization: String,
    ): Response<UploadResponse>
}
