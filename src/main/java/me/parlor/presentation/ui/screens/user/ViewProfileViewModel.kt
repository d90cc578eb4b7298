/*
 * Forwards profile-screen actions to analytics. Each method calls one or two trackers on the
 * injected DashboardAnalyticsUseCase and returns nothing. The view model holds no state, so the
 * calls can happen in any order.
 */
package me.parlor.presentation.ui.screens.user

import javax.inject.Inject

import me.parlor.analytics.data.tracker.ChatOpenSource
import me.parlor.analytics.domain.di.DashboardAnalyticsUseCase
import me.parlor.presentation.ui.base.BaseViewModel

class ViewProfileViewModel @Inject constructor(
    private val analytics: DashboardAnalyticsUseCase
): BaseViewModel() {
    /**
     * Opening a chat from a profile logs two events: a profile event and a chat-open event tagged
     * with the PROFILE source.
     */
    fun trackOpenChat() {
        analytics.profileTracker.trackProfileChatStarted()
        analytics.chatTracker.trackChatOpened(ChatOpenSource.PROFILE)
    }

    fun trackCallStarted() {
        analytics.profileTracker.trackProfileCallStarted()
    }

    fun trackProfileFavoritesAdded() {
        analytics.profileTracker.trackProfileFavoritesAdded()
    }

    fun trackProfileFriendAdded() {
        analytics.profileTracker.trackProfileFriendAdded()
    }

    fun trackProfileUserBlocked() {
        analytics.profileTracker.trackProfileUserBlocked()
    }

    fun trackProfileUserReported() {
        analytics.profileTracker.trackProfileUserReported()
    }

    fun trackProfileGiftTapped() {
        analytics.profileTracker.trackProfileGiftTapped()
    }
}
