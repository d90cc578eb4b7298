/*
 * Declares the account-deletion call, which takes the whole request model as its argument and
 * yields one parsed response through a Single.
 */
package me.parlor.repositoriy.api.call;

import io.reactivex.Single;

import me.parlor.repositoriy.api.models.DeleteAccountRequestModel;
import me.parlor.repositoriy.api.models.DeleteAccountResponseModel;

public interface DeleteAccountApi {

    Single<DeleteAccountResponseModel> deleteAccount(DeleteAccountRequestModel body);

}
