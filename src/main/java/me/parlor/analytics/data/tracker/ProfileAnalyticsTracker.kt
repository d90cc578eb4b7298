/*
 * Lists the profile-screen actions that can be recorded. Only trackProfileViewed takes data, a
 * caller-chosen source string, and ProfileTracker implements the interface.
 */
package me.parlor.analytics.data.tracker

interface ProfileAnalyticsTracker {

    fun trackProfileViewed(source: String)

    fun trackProfileCallStarted()

    fun trackProfileChatStarted()

    fun trackProfileFavoritesAdded()

    fun trackProfileFriendAdded()

    fun trackProfileUserBlocked()

    fun trackProfileUserReported()

    fun trackProfileGiftTapped()
}
