/*
 * Wraps a One Tap credential so collectors of AuthFlow.stream receive it.
 */
package me.parlor.presentation.ui.base.auth

import com.google.android.gms.auth.api.identity.SignInCredential

data class GoogleResponse(val signInCredential: SignInCredential) : SocialResponse()
