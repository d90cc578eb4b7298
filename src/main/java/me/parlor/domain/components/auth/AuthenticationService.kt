/*
 * Declares sign-in by email or by social credentials, both suspending, plus a synchronous
 * sign-out.
 */
package me.parlor.domain.components.auth

import me.parlor.domain.data.entity.ParlorUser
import me.parlor.presentation.ui.base.auth.SocialResponse

interface AuthenticationService {

    suspend fun signViaEmail(email: String, password: String)

    suspend fun signViaSocialCredentials(
        socialResponse: SocialResponse
    ): ParlorUser

    fun signOut()
}
