/*
 * Links or unlinks social sign-in providers on the signed-in Firebase user and reports each
 * outcome through the two callbacks given at construction. Finished tasks send the user's current
 * provider list to the success callback or the error message to the error callback, and a failed
 * link sends both. Each call reads the current user when it runs, so linking and unlinking do
 * nothing when no user is signed in.
 */
package me.parlor.presentation.ui.base.auth

import android.content.Context
import android.util.Log
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.TwitterAuthProvider
import com.google.firebase.auth.UserInfo
import me.parlor.R

class LinkSocialFlow(private val actionSuccess: (List<UserInfo>) -> Unit, private val actionError: (String) -> Unit) {

    companion object {
        const val FIREBASE_AUTH_TYPE = "firebase"
        private const val TAG = "LinkSocialFlow"
    }

    /**
     * Returns at once unless isFeature is false, which the default never is; otherwise the
     * response's type picks the credential, and results arrive later in the task listeners.
     */
    fun linkSocialNetwork(context: Context, response: SocialResponse, isFeature: Boolean = true) {
        if (isFeature) {
            return
        }
        val currentUser = FirebaseAuth.getInstance().currentUser
        when (response) {

            is GoogleResponse -> {
                val credential = GoogleAuthProvider.getCredential(response.signInCredential.googleIdToken, null)
                currentUser?.linkWithCredential(credential)?.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        Log.d(TAG, "linkWithCredential:success")
                        actionSuccess(getActiveProviders())
                    } else {
                        Log.w(TAG, "linkWithCredential:failure", task.exception)
                        // A missing exception message becomes an empty string, and the unchanged
                        // provider list still follows, so the caller refreshes either way.
                        actionError(task.exception?.message ?: "")

                        actionSuccess(getActiveProviders())
                    }
                }
            }

            is FirebaseSocialResponse -> {
                val secret = context.getString(R.string.twitter_consumer_secret)
                // The credential is built only after the id token arrives; a null token ends the
                // chain with no callback at all.
                response.user?.getIdToken(false)?.addOnSuccessListener { tokenResult ->
                val key = tokenResult.token ?: return@addOnSuccessListener


                val credential = TwitterAuthProvider.getCredential(key, secret)
                currentUser?.linkWithCredential(credential)?.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        Log.d(TAG, "linkWithCredential:success")
                        actionSuccess(getActiveProviders())
                    } else {
                        Log.w(TAG, "linkWithCredential:failure", task.exception)
                        actionError(task.exception?.message ?: "")

                        actionSuccess(getActiveProviders())
                    }
                }
                }
            }

            is ErrorSocialResponse -> {
                // Fires only the error callback; Firebase is not touched.
                Log.e(TAG, "linkWithCredential:failure", response.error)
                actionError(response.error.message ?: "")
            }
        }
    }

    fun getActiveProviders(): List<UserInfo> {
        val currentUser = FirebaseAuth.getInstance().currentUser
        val providerData = currentUser?.providerData
        providerData?.forEach { item -> Log.d(TAG, "providerData: ${item.providerId}") }
        // An empty list means no user is signed in.
        return providerData ?: emptyList()
    }

    /**
     * A failed unlink reports only the error, unlike a failed link.
     */
    fun unLinkSocialNetwork(providerId: String) {
        FirebaseAuth.getInstance().currentUser?.unlink(providerId)?.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                Log.d(TAG, "unlink:success")
                actionSuccess(getActiveProviders())
            } else {
                Log.w(TAG, "unlink:failure", task.exception)
                actionError(task.exception?.message ?: "")
            }
        }
    }
}
