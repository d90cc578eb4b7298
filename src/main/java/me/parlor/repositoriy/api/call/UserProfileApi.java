/*
 * Fetches a profile as JSON by filling both placeholders of a fixed relative path. encoded = true
 * inserts each value as given, so "ann" and "42" yield u/ann&json=true&rel=42, and any reserved
 * characters pass through unescaped.
 */
package me.parlor.repositoriy.api.call;

import io.reactivex.Single;

import me.parlor.repositoriy.api.models.ProfileFromUrlApiModel;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface UserProfileApi {

    String BASE_URL = "https://talkroom.example/";

    @GET("u/{puns}&json=true&rel={userId}")
    @Headers("Accept:application/json")
    Single<ProfileFromUrlApiModel> getProfileFromPuns(@Path(value = "puns", encoded = true) String puns, @Path(value = "userId", encoded = true) String userId);
}
