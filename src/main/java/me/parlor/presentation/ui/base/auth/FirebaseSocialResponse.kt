/*
 * Carries the Firebase user from a provider sign-in, which may be null.
 */
package me.parlor.presentation.ui.base.auth

import com.google.firebase.auth.FirebaseUser

data class FirebaseSocialResponse(val user: FirebaseUser?) : SocialResponse()
