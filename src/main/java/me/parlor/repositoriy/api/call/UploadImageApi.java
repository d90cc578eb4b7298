/*
 * A Retrofit interface for uploading an image to the Imgur API through RapidAPI. The caller builds
 * the full header map and supplies the client id for each upload.
 */
package me.parlor.repositoriy.api.call;

import io.reactivex.Observable;

import java.util.Map;

import me.parlor.repositoriy.api.models.ImageUploadModel;

import okhttp3.RequestBody;

import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface UploadImageApi {
    String BASE_URL = "https://imgur-apiv3.p.rapidapi.com/";
    String MASHAPE_KEY = "YOUR_MASHAPE_KEY";
    String CLIENT_SECRET = "YOUR_CLIENT_SECRET";

    /**
     * Sends the image as the multipart part named "image" to 3/image under BASE_URL, adding
     * client_id as a query parameter.
     */
    @Multipart
    @POST("3/image")
    Observable<ImageUploadModel> uploadImage(
            @HeaderMap Map<String, String> headers,
            @Part("image") RequestBody image,
            @Query("client_id") String clientID
    );

}
