/*
 * Funnels the app's account and profile network calls through one object. Each method forwards its
 * arguments to one of four Retrofit interfaces given to the constructor and returns the reactive
 * result unchanged. Only deleteAccount does work of its own, packing its two strings into a
 * request body first. No state is kept beyond the four interface references, and the returned
 * Completable and Single are lazy, so nothing is sent until a caller subscribes.
 */
package me.parlor.repositoriy.api;

import io.reactivex.Completable;
import io.reactivex.Single;

import me.parlor.repositoriy.api.call.DeleteAccountApi;
import me.parlor.repositoriy.api.call.ParlorApi;
import me.parlor.repositoriy.api.call.PunsApi;
import me.parlor.repositoriy.api.call.UserProfileApi;
import me.parlor.repositoriy.api.models.ChangeProfileNameApiModel;
import me.parlor.repositoriy.api.models.CheckProfileNameApiModel;
import me.parlor.repositoriy.api.models.DeleteAccountRequestModel;
import me.parlor.repositoriy.api.models.DeleteAccountResponseModel;
import me.parlor.repositoriy.api.models.ProfileFromUrlApiModel;

public class ApiManager implements IApiManager {

    private final ParlorApi parlorApi;
    private final DeleteAccountApi deleteAccountApi;
    private final PunsApi punsApi;
    private final UserProfileApi userProfileApi;

    /**
     * All four references are stored as given, with no null check, so a null one fails only when a
     * method that uses it is called.
     */
    public ApiManager(ParlorApi parlorApi, DeleteAccountApi deleteAccountApi, PunsApi punsApi, UserProfileApi userProfileApi) {
        this.parlorApi = parlorApi;
        this.deleteAccountApi = deleteAccountApi;
        this.punsApi = punsApi;
        this.userProfileApi = userProfileApi;
    }

    @Override
    public Completable reportUser(String tokenId, long userId, String reason) {
        return parlorApi.userReport(tokenId, userId, reason);
    }

    @Override
    public Single<DeleteAccountResponseModel> deleteAccount(String userObjectId, String username) {
        // A fresh request model is built on each call, so two deletions never share a body object.
        DeleteAccountRequestModel requestModel = new DeleteAccountRequestModel();
        requestModel.setObjectId(userObjectId);
        requestModel.setUsername(username);
        return deleteAccountApi.deleteAccount(requestModel);
    }

    @Override
    public Single<CheckProfileNameApiModel> checkProfileName(String profileName) {
        return punsApi.checkProfileName(profileName);
    }

    @Override
    public Single<ChangeProfileNameApiModel> changeProfileName(String profileName, String objectId) {
        return punsApi.changeProfileName(profileName, objectId);
    }

    @Override
    public Single<ProfileFromUrlApiModel> getProfileFromPuns(String punsName, String userId) {
        return userProfileApi.getProfileFromPuns(punsName, userId);
    }

}
