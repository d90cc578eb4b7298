/*
 * The sign-in methods that AuthFlow and AuthProviderFlow dispatch on.
 */
package me.parlor.presentation.ui.base.auth

enum class AuthType {
    GOOGLE,
    TWITTER,
    APPLE
}
