/*
 * Declares the five network operations that ApiManager implements. reportUser returns a
 * Completable that signals only success or error, and the others return a Single carrying one
 * parsed response model.
 */
package me.parlor.repositoriy.api;

import io.reactivex.Completable;
import io.reactivex.Single;

import me.parlor.repositoriy.api.models.ChangeProfileNameApiModel;
import me.parlor.repositoriy.api.models.CheckProfileNameApiModel;
import me.parlor.repositoriy.api.models.DeleteAccountResponseModel;
import me.parlor.repositoriy.api.models.ProfileFromUrlApiModel;

public interface IApiManager {

    Completable reportUser(String tokeId, long userId, String reason);

    Single<DeleteAccountResponseModel> deleteAccount(String userObjectId, String username);

    Single<CheckProfileNameApiModel> checkProfileName(String profileName);

    Single<ChangeProfileNameApiModel> changeProfileName(String profileName, String objectId);

    Single<ProfileFromUrlApiModel> getProfileFromPuns(String punsName, String userId);
}
