/*
 * Runs Google One Tap sign-in for a fragment and hands the returned credential to action. onCreate
 * must run first because it registers the activity-result launcher, and signUser only starts the
 * dialog through that launcher. signUser asks the SignInClient for a pending intent built from
 * signInRequest, and the launcher starts it. The launcher callback then turns the result into a
 * GoogleResponse. Failures are only logged, so action receives successful sign-ins alone.
 */
package me.parlor.presentation.ui.base.auth

import android.content.IntentSender
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import java.lang.ref.WeakReference
import me.parlor.R

class AuthGoogleFlow(
    fragment: Fragment,
    private val action: (SocialResponse) -> Unit,
) : DefaultLifecycleObserver {

    /**
     * Null until onCreate registers it, and it stays null if the fragment reference was already
     * cleared.
     */
    private var resultLauncher: ActivityResultLauncher<IntentSenderRequest>? = null
    private val oneTapClient: SignInClient = Identity.getSignInClient(fragment.requireContext())

    /**
     * Offers both saved passwords and Google ID tokens. The ID token is issued for the web client
     * id taken from resources.
     */
    private val signInRequest: BeginSignInRequest =
        BeginSignInRequest.builder()
            .setPasswordRequestOptions(
                BeginSignInRequest.PasswordRequestOptions.builder()
                    .setSupported(true)
                    .build()
            )
            .setGoogleIdTokenRequestOptions(
                BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                    .setSupported(true)
                    .setServerClientId(fragment.getString(R.string.default_web_client_id))
                    // Show all accounts, not only previously authorized ones.
                    .setFilterByAuthorizedAccounts(false)
                    .build()
            ).build()

    private val fragmentRef = WeakReference(fragment)

    override fun onCreate(owner: LifecycleOwner) {
        // Prevents registering a second launcher if onCreate is delivered again.
        if (resultLauncher != null) return
        val fragment = fragmentRef.get()
        resultLauncher = fragment?.registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            try {
                val oneTapDialog = result
                // Throws ApiException when the intent carries no credential, for example when the
                // user closes the dialog.
                val signInCredential = oneTapClient.getSignInCredentialFromIntent(oneTapDialog.data)
                val displayName = signInCredential.displayName
                action.invoke(GoogleResponse(signInCredential))

                Log.d(TAG, "Sign is success: $displayName")

            } catch (e: ApiException) {
                processErrorCode(e.statusCode, e)
            }
        }

        super.onCreate(owner)
    }

    /**
     * Only maps the status code to a log message. Nothing is passed to action, so collectors never
     * see these errors.
     */
    private fun processErrorCode(statusCode: Int, e: ApiException? = null) {
        when (statusCode) {
            CommonStatusCodes.CANCELED -> {
                Log.e(TAG, "One-tap dialog was closed.")
            }

            CommonStatusCodes.NETWORK_ERROR -> Log.e(
                TAG, "One-tap encountered a network error."
            )
            else ->
                Log.e(
                    TAG, "Couldn't get credential from result." +
                            " (${e?.localizedMessage})"
                )
        }
    }

    fun signUser() {
        val fragment = fragmentRef.get() ?: return
        val activity = fragment.requireActivity()

        // Both listeners are bound to the activity, so they are removed when it stops.
        oneTapClient.beginSignIn(signInRequest).addOnSuccessListener(
            activity
        ) { result ->
            try {
                val intentSender = result.pendingIntent.intentSender
                // If onCreate never registered the launcher, this call does nothing.
                resultLauncher?.launch(
                    IntentSenderRequest.Builder(intentSender).build()
                )
            } catch (e: IntentSender.SendIntentException) {
                Log.e(TAG, "Couldn't start One Tap UI: " + e.localizedMessage)
            }
        }.addOnFailureListener(activity) { e ->
            Log.e(TAG, "Failure start One Tap UI: " + e.localizedMessage)
        }
    }

    companion object {
        private const val TAG = "AuthFlow"
        private const val REQ_ONE_TAP = 123
    }
}
