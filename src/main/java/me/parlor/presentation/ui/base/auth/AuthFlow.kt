/*
 * Gives a fragment one place to sign in with Google, Apple or Twitter and to sign out. Every
 * result is published on stream as a SocialResponse. Google runs through AuthGoogleFlow, whose
 * launcher must be registered in onCreate before signWithGoogle is called. Apple and Twitter run
 * through AuthProviderFlow.
 */
package me.parlor.presentation.ui.base.auth

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.firebase.auth.FirebaseAuth
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class AuthFlow(fragment: Fragment) : DefaultLifecycleObserver {

    /**
     * With no replay or buffer, a response emitted while nothing collects stream is dropped.
     */
    internal val _stream = MutableSharedFlow<SocialResponse>()

    val stream: SharedFlow<SocialResponse> = _stream

    private val authGoogleFlow by lazy {
        AuthGoogleFlow(fragment) { response ->
            fragment.lifecycleScope.launch {
                _stream.emit(response)
            }
        }
    }

    private val authProviderFlow by lazy {
        AuthProviderFlow()
    }

    private val fragmentRef = WeakReference(fragment)

    /**
     * Reading authGoogleFlow here creates it. addObserver then replays the events up to the
     * current state, so its onCreate registers the launcher.
     */
    override fun onCreate(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(authGoogleFlow)
        super.onCreate(owner)
    }

    fun signWithGoogle() {
        signUser(AuthType.GOOGLE)
    }

    fun signWithApple() {
        signUser(AuthType.APPLE)
    }

    fun signWithTwitter() {
        signUser(AuthType.TWITTER)
    }

    private fun signUser(authType: AuthType) {
        when (authType) {
            AuthType.GOOGLE -> authGoogleFlow.signUser()
            AuthType.TWITTER,
            AuthType.APPLE -> {
                // Only a weak reference is held, so if the fragment is gone the request is skipped
                // without a response.
                val fragment = fragmentRef.get() ?: return
                val activity = fragment.requireActivity()
                authProviderFlow.signUser(activity, authType) { response ->
                    fragmentRef.get()?.lifecycleScope?.launch {
                        _stream.emit(response)
                    }
                }
            }
        }
    }

    fun logout() {
        FirebaseAuth.getInstance().signOut()
    }

    companion object {
        private const val TAG = "AuthFlow"
    }
}
