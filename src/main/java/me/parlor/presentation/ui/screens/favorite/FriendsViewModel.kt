/*
 * Sends friends-screen analytics through DashboardAnalyticsUseCase: a view of the all-friends
 * list, a view of the favorites list, and a profile view tagged with the source "friends".
 * FriendsTabFragment calls trackProfileViewed before it opens a user profile.
 */
package me.parlor.presentation.ui.screens.favorite

import javax.inject.Inject
import me.parlor.analytics.domain.di.DashboardAnalyticsUseCase
import me.parlor.presentation.ui.base.BaseViewModel

class FriendsViewModel @Inject constructor(
    private val analytics: DashboardAnalyticsUseCase
) : BaseViewModel() {

    fun trackFriendsScreen() {
        analytics.friendTracker.trackFriendsAllViewed()
    }

    fun trackFavoriteFriend() {
        analytics.friendTracker.trackFriendsFavoritesViewed()
    }

    fun trackProfileViewed() {
        analytics.profileTracker.trackProfileViewed("friends")
    }

    companion object {
        private const val TAG = "FriendsViewModel"
    }
}
