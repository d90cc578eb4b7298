/*
 * Maps sign-in methods to the labels sent with the onboarding sign-in event.
 */
package me.parlor.analytics.data.tracker

enum class SignSource(val value: String) {
    GOOGLE("Google"),
    TWITTER("Twitter"),
    EMAIL("email");
}
