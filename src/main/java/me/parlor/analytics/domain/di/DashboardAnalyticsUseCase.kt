/*
 * Groups the dashboard's analytics. Invoking the use case with a user id, as in useCase(id),
 * forwards the id to AnalyticsService.identify. Five getters expose the home page, chat, friends,
 * history and profile trackers.
 */
package me.parlor.analytics.domain.di

import javax.inject.Inject

import me.parlor.analytics.data.tracker.ChatAnalyticsTracker
import me.parlor.analytics.data.tracker.FriendsAnalyticsTracker
import me.parlor.analytics.data.tracker.HistoryAnalyticsTracker
import me.parlor.analytics.data.tracker.HomePageAnalyticsTracker
import me.parlor.analytics.data.tracker.ProfileAnalyticsTracker
import me.parlor.analytics.domain.service.AnalyticsService

class DashboardAnalyticsUseCase @Inject constructor(
    private val analytics: AnalyticsService
) {

    operator fun invoke(userId: String) {
        analytics.identify(userId)
    }

    /**
     * Each getter has no backing field and reads the matching AnalyticsService property on every
     * access.
     */
    val homePageTracker: HomePageAnalyticsTracker
        get() = analytics.homePageAnalytics

    val chatTracker: ChatAnalyticsTracker
        get() = analytics.chatAnalytics

    val friendTracker: FriendsAnalyticsTracker
        get() = analytics.friendsAnalytics

    val historyTracker: HistoryAnalyticsTracker
        get() = analytics.historyAnalytics

    val profileTracker: ProfileAnalyticsTracker
        get() = analytics.profileAnalytics
}
