/*
 * Signs users in with social credentials on the view-model scope, and reports onboarding sign-in
 * and sign-up button events to analytics. The social flow calls the authentication service, maps
 * the response type to an analytics sign source, and hands the user back through a callback.
 */
package me.parlor.presentation.ui.screens.profile.authrized

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.parlor.analytics.data.tracker.SignSource
import me.parlor.analytics.domain.di.OnboardingAnalyticsUseCase
import me.parlor.domain.components.auth.AuthenticationService
import me.parlor.domain.data.entity.ParlorUser
import me.parlor.presentation.ui.base.auth.FirebaseSocialResponse
import me.parlor.presentation.ui.base.auth.GoogleResponse
import me.parlor.presentation.ui.base.auth.SocialResponse

class AuthorizedViewModel @Inject constructor(
    private val authentication: AuthenticationService,
    private val analytics: OnboardingAnalyticsUseCase
) : ViewModel() {

    companion object {
        private const val TAG = "AuthorizedViewModel"
    }

    /**
     * The exception handler only logs. If the service throws, actionDone is never called, and the
     * caller sees only the returned Job completing.
     */
    fun signViaSocialCredentials(socialResponse: SocialResponse, actionDone: (ParlorUser, Boolean, SignSource?) -> Unit): Job =
        viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
            Log.e(TAG, "signViaSocialCredentials: ", exception)
        }){
            val user = authentication.signViaSocialCredentials(socialResponse)
            // Firebase responses count as TWITTER and Google ones as GOOGLE; any other response
            // type yields a null source.
            val source = when (socialResponse) {
                is FirebaseSocialResponse -> SignSource.TWITTER
                is GoogleResponse -> SignSource.GOOGLE
                else -> null
            }
            // The Boolean argument is true on every path that reaches this call.
            actionDone(user, true, source)
        }

    fun trackOnboardingUserSignInDone(signInVia: SignSource) {
        analytics.tracker.trackOnboardingUserSignInDone(signInVia)
    }

    fun trackOnboardingUserSignUp() {
        analytics.tracker.trackOnboardingUserSignUpButtonTap()
    }

}
