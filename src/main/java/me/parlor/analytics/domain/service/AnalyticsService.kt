/*
 * Gives callers one place to get every feature's tracker and to set or clear the user that later
 * events belong to. The trackers are read-only properties, so an implementation chooses the
 * instances once.
 */
package me.parlor.analytics.domain.service

import me.parlor.analytics.data.tracker.CallAnalyticsTracker
import me.parlor.analytics.data.tracker.ChatAnalyticsTracker
import me.parlor.analytics.data.tracker.FriendsAnalyticsTracker
import me.parlor.analytics.data.tracker.HistoryAnalyticsTracker
import me.parlor.analytics.data.tracker.HomePageAnalyticsTracker
import me.parlor.analytics.data.tracker.OnboardingAnalyticsTracker
import me.parlor.analytics.data.tracker.PremiumAnalyticsTracker
import me.parlor.analytics.data.tracker.ProfileAnalyticsTracker

/**
 * The feature trackers, and who the tracked user is.
 */
interface AnalyticsService {
    val callAnalytics: CallAnalyticsTracker
    val chatAnalytics: ChatAnalyticsTracker
    val friendsAnalytics: FriendsAnalyticsTracker
    val historyAnalytics: HistoryAnalyticsTracker
    val homePageAnalytics: HomePageAnalyticsTracker
    val onboardingAnalytics: OnboardingAnalyticsTracker
    val premiumAnalytics: PremiumAnalyticsTracker
    val profileAnalytics: ProfileAnalyticsTracker

    /**
     * Ties the events that follow to userId until reset or another identify call. AnalyticsRepo
     * passes it on to each provider.
     */
    fun identify(userId: String)

    /** Sends the events that are still waiting. */
    fun flush()

    /**
     * Clears the user that identify set.
     */
    fun reset()
}
