/*
 * Uploads an image file to a remote image host and returns the parsed upload. The file is passed
 * through optimize and wrapped as a multipart part. The credentials come from the app's Parse
 * config. Any thrown error ends up as one wrapped exception inside the Result.
 */
package me.parlor.repositoriy.imgur

import android.content.Context
import android.util.Log
import java.io.File
import javax.inject.Inject
import me.parlor.app.ParlorApp
import me.parlor.repositoriy.api.call.ImgurApi
import me.parlor.repositoriy.api.models.Upload
import me.parlor.repositoriy.parse.ParseConfig
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class UploadRepository @Inject constructor(
    private val context: Context,
    private val imgurApi: ImgurApi,
) : ImageUploadService {

    override suspend fun uploadImage(path: String): Result<Upload?> = runCatching {
        val fileDir = File(path)
        // optimize may return a different file than the one at path; only that other file is
        // deleted after the call.
        val file = fileDir.optimize(context)
        val requestBody = file.asRequestBody()
        val filePart = MultipartBody.Part.createFormData(CONTENT_NAME, path, requestBody)
        val parseConfig = ParlorApp.get().getAppComponent().provideParseConfig()
        // A config value that isn't a String makes the cast throw, which runCatching turns into a
        // failed Result.
        val authorization = parseConfig.getConfig(ParseConfig.ConfigKey.IMGUR_AUTH_CLIENT_ID) as String
        val apiKey = parseConfig.getConfig(ParseConfig.ConfigKey.X_RAPID_API_Key) as String
        // The finally block deletes the optimized copy even when the request throws, and it never
        // deletes the caller's own file.
        val response = try { imgurApi.uploadFile(
            headers = buildHeaders(authorization, apiKey),
            file = filePart,
            authorization = authorization,
        ).body() } finally { if (file != fileDir) file.delete() }
        Log.d(TAG, "uploadImage: $response")
        // A null response body gives a successful Result holding null, not a failure.
        response?.upload
    }.recoverCatching { throw Exception("Unknown network Exception.", it) }

    private fun buildHeaders(
        clientId: String,
        apiKey: String,
    ): Map<String, String> = mapOf(
        "Authorization" to "Client-ID $clientId",
        "X-RapidAPI-Key" to apiKey,
        "cContent-Type" to "application/x-www-form-urlencoded"
    )

    companion object {
        private const val TAG = "UploadRepository"
        private const val CONTENT_NAME = "image"
    }
}
