/*
 * Signs users in through Firebase and Parse together. A social sign-in first obtains a Firebase
 * user, then uses its uid and ID token as "firebase" auth data for a Parse login. The Parse user
 * is refreshed, completed from Firebase if needed, and mapped to a `ParlorUser`. Email sign-in
 * goes only through the Parse user manager, and sign-out ends both sessions.
 */
package me.parlor.domain.components.auth

import android.content.Context
import android.util.Log

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.parse.ParseException
import com.parse.ParseUser

import java.util.HashMap

import javax.inject.Inject

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.tasks.await

import me.parlor.domain.components.user.UserMapper
import me.parlor.domain.data.entity.ParlorUser
import me.parlor.domain.data.errors.AuthorizationError
import me.parlor.presentation.ui.base.auth.GoogleResponse
import me.parlor.presentation.ui.base.auth.SocialResponse
import me.parlor.repositoriy.parse.CurrentParseDBUserManager
import me.parlor.repositoriy.parse.tables.ParseUserWrapper
import me.parlor.repositoriy.settings.SharedPreferenceUtil

class AuthenticationServiceImpl @Inject constructor(
    private val context: Context,
    private val parseUserManager: CurrentParseDBUserManager
) : AuthenticationService {

    /**
     * The listener is attached once, when this service is created, and only logs each Firebase
     * auth state change.
     */
    private val auth: FirebaseAuth = FirebaseAuth.getInstance()
        .apply {
            addAuthStateListener {
                val currentUser = it.currentUser
                if (currentUser != null) {
                    val uid = currentUser.uid
                    val providerData = currentUser.providerData
                    val providerId = currentUser.providerId
                    Log.d(
                        TAG,
                        "FIREBASE AUTH:" +
                                "\nUID:\t$uid" +
                                "\nProviders:\t$providerData" +
                                "\nProvidersId:\t$providerId"
                    )
                } else {
                    Log.d(TAG, "You are not authorized")
                }
            }
        }

    /**
     * A disabled account is signed out of both services before the banned error is thrown, so no
     * session remains. A ParseException from sign-in is rethrown as an unknown error that keeps it
     * as the cause.
     */
    @Throws(AuthorizationError::class)
    override suspend fun signViaEmail(email: String, password: String) {
        try {
            val parseUser = parseUserManager.signInWithEmail(email, password)
            if (!parseUser.isEnable) {
                signOut()
                throw AuthorizationError.AuthorizationBannedError()
            }
        } catch (e: ParseException) {
            Log.e(TAG, "signInViaEmail: ", e)
            throw AuthorizationError.AuthorizationUnknownError().apply { initCause(e) }
        }
    }

    /**
     * If Firebase already has a current user, that user is reused and the social response is
     * ignored. Otherwise only a Google response is handled: its ID token becomes a Firebase
     * credential, and the resulting user is linked to Parse. Any other type throws.
     */
    @Throws(AuthorizationError::class)
    override suspend fun signViaSocialCredentials(
        socialResponse: SocialResponse
    ): ParlorUser {
        return getUser()?.let { user ->
            signParseUser(user)
        } ?: when (socialResponse) {
            is GoogleResponse -> {
                val firebaseCredential = GoogleAuthProvider.getCredential(
                    socialResponse.signInCredential.googleIdToken,
                    null
                )
                val result = auth.signInWithCredential(firebaseCredential).await()
                result.user?.let {
                    signParseUser(it)
                } ?: throw AuthorizationError.AuthorizationUnknownError()
                    .apply { initCause(Exception("No firebase user")) }
            }
            else -> throw AuthorizationError.AuthorizationUnknownError()
                .apply { initCause(Exception("Unknown social provider. Please, check your code")) }
        }
    }

    /**
     * Resumes with the ID token of the user signed in by the custom token, or null if any step
     * yields null. On failure it resumes with the task's exception, or a generic one if the task
     * has none.
     */
    suspend fun fetchWitCustomToken(token: String) = suspendCoroutine<String?> { cont ->
        auth.signInWithCustomToken(token)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    cont.resume(task.result?.user?.getIdToken(false)?.result?.token)
                } else {
                    Log.w(TAG, "signInWithCustomToken:failure", task.exception)
                    cont.resumeWithException(task.exception ?: Exception("Unknown error"))
                }
            }
    }

    /**
     * Logs the current Firebase user's details, or that nobody is signed in, and returns that user
     * or null.
     */
    private fun getUser(): FirebaseUser? = auth.currentUser?.also {
        val uid = it.uid
        val providerData = it.providerData
        val providerId = it.providerId
        Log.d(
            TAG,
            "FIREBASE AUTH:" +
                    "\nUID:\t$uid" +
                    "\nProviders:\t$providerData" +
                    "\nProvidersId:\t$providerId"
        )
    } ?: run { Log.d(TAG, "You are not authorized"); null }

    /**
     * Parse is logged out before Firebase.
     */
    override fun signOut() {
        parseUserManager.logout()
        auth.signOut()
    }


    /**
     * The auth data is built before `suspendCoroutine` because fetching the token suspends, and
     * that cannot happen inside the non-suspending block.
     */
    private suspend fun signParseUser(user: FirebaseUser): ParlorUser {
        val data = authData(user)
        return suspendCoroutine { cont ->
        ParseUser.logOut()
        ParseUser.logInWithInBackground(
            "firebase",
            data
        ).continueWith {
            // A faulted login resumes with the Parse error and skips the stored-auth cleanup
            // below.
            if (it.isFaulted) {
                cont.resumeWithException(it.error)
                return@continueWith
            }
            // Stored auth data is cleared only after the Parse login succeeds.
            SharedPreferenceUtil.clearAuthData(context)
            try {
                // A result that is not a ParseUserWrapper throws here, is caught below, and
                // resumes the coroutine with the exception.
                val parseUser = it.result as? ParseUserWrapper
                    ?: throw AuthorizationError.AuthorizationUnknownError()
                        .apply { initCause(Exception("No parse user")) }
                // Refreshes the user from the server before the completeness check, so that check
                // sees current fields.
                parseUser.fetch()
                if (!parseUser.isComplete) {
                    parseUserManager.updateUserWithFirebaseUser(user)
                }
                val mapped = UserMapper.mapping(parseUser)
                cont.resume(mapped)
            } catch (e: Exception) {
                Log.e("newAuth", "sinUpWithFirebase: Exception", e)
                cont.resumeWithException(e)
            }
        }
        }
    }

    private suspend fun authData(user: FirebaseUser): MutableMap<String, String?> {
        // Passing false reuses a cached ID token when one exists rather than forcing a refresh;
        // the token may be null.
        val token = user.getIdToken(false).await().token
        return HashMap<String, String?>().apply {
            put("id", user.uid)
            put("access_token", token)
        }
    }

    companion object {
        private const val TAG = "AuthenticationService"
    }
}
