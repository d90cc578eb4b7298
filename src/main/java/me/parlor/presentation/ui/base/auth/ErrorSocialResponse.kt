/*
 * Carries the cause of a failed provider sign-in.
 */
package me.parlor.presentation.ui.base.auth

data class ErrorSocialResponse(val error: Throwable) : SocialResponse()
