/*
 * Sealed set of authorization failures: each subclass fixes the string resource it hands to
 * StringResException, so handlers can match cancel, ban or unknown exhaustively.
 */
package me.parlor.domain.data.errors

import me.parlor.R

sealed class AuthorizationError(stringRes: Int) : StringResException(stringRes) {

    class AuthorizationCanceledError : AuthorizationError(R.string.authorization_canceled)

    class AuthorizationBannedError : AuthorizationError(R.string.authorization_baned)

    class AuthorizationUnknownError : AuthorizationError(R.string.authorization_error)
}
