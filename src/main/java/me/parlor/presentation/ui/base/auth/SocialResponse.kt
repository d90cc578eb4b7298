/*
 * Root of the closed set of social sign-in results that LinkSocialFlow branches on.
 */
package me.parlor.presentation.ui.base.auth

sealed class SocialResponse {
}
