/*
 * Deletes an account by calling the cloud function deleteAccount with the request's objectId and
 * username. The blocking call is wrapped in a Single, so it runs only on subscription, and its
 * string reply becomes a DeleteAccountResponseModel.
 */
package me.parlor.driver.gateway

import com.parse.ParseCloud

import io.reactivex.Single

import me.parlor.repositoriy.api.call.DeleteAccountApi
import me.parlor.repositoriy.api.models.DeleteAccountRequestModel
import me.parlor.repositoriy.api.models.DeleteAccountResponseModel

/**
 * Deletes a user account using cloud code.
 */
object ParseAccountAPI : DeleteAccountApi {
    override fun deleteAccount(model: DeleteAccountRequestModel): Single<DeleteAccountResponseModel> =
        Single.fromCallable {
            // If the reply is null or not a String, the cast throws, and fromCallable delivers
            // that as an error.
            ParseCloud.callFunction<String>(
                "deleteAccount",
                mapOf("objectId" to model.objectId, "username" to model.username)
            ) as String
        }.map { DeleteAccountResponseModel(it) }
}
