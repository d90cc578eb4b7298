/*
 * Signs in through Firebase with the Twitter or Apple OAuth provider and reports the outcome to a
 * callback, either as the user or as the error.
 */
package me.parlor.presentation.ui.base.auth

import android.app.Activity
import android.util.Log
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.OAuthProvider
import java.util.Locale

class AuthProviderFlow {

    private val auth: FirebaseAuth = FirebaseAuth.getInstance()

    fun signUser(
        activity: Activity,
        authType: AuthType,
        actionResult: (response: SocialResponse) -> Unit
    ) {
        // GOOGLE has no provider id here, so it is reported as an error at once instead of
        // starting a flow.
        val providerId = when (authType) {
            AuthType.TWITTER -> "twitter.com"
            AuthType.APPLE -> "apple.com"
            else -> {
                actionResult.invoke(ErrorSocialResponse(error = Exception("Unknown auth type")))
                return
            }
        }
        val provider = OAuthProvider.newBuilder(providerId)
        // Passes the device language, such as "en", so the provider's sign-in page can be
        // localised.
        provider.addCustomParameter("lang", Locale.getDefault().language)

        val task = auth.startActivityForSignInWithProvider(activity, provider.build())
        task.addOnSuccessListener {
            actionResult.invoke(FirebaseSocialResponse(user = it.user))
        }.addOnFailureListener {
            Log.w(TAG, "activitySignIn:onFailure", it)
            actionResult.invoke(ErrorSocialResponse(error = it))
        }
    }

    companion object {
        private const val TAG = "AuthProviderFlow"
    }
}
