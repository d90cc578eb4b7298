/*
 * Declares the two friends-list view events; neither takes arguments.
 */
package me.parlor.analytics.data.tracker

interface FriendsAnalyticsTracker {
    fun trackFriendsAllViewed()
    fun trackFriendsFavoritesViewed()
}
