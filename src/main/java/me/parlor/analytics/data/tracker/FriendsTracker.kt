/*
 * Reports the two friends-list views as parameterless events through the inherited trackEvent,
 * which forwards each one to every injected provider. Nothing is stored between calls.
 */
package me.parlor.analytics.data.tracker

import javax.inject.Inject
import me.parlor.analytics.data.model.AnalyticsEvent
import me.parlor.analytics.domain.provider.AnalyticsProvider

class FriendsTracker @Inject constructor(providers: Set<AnalyticsProvider>) : AnalyticTracker(providers), FriendsAnalyticsTracker {
    /**
     * These names are delivered to providers exactly as written.
     */
    companion object {
        private const val EVENT_FRIENDS_ALL_VIEWED = "friends_all_viewed"
        private const val EVENT_FRIENDS_FAVORITES_VIEWED = "friends_favorites_viewed"
    }

    override fun trackFriendsAllViewed() = trackEvent(AnalyticsEvent(EVENT_FRIENDS_ALL_VIEWED))
    override fun trackFriendsFavoritesViewed() = trackEvent(AnalyticsEvent(EVENT_FRIENDS_FAVORITES_VIEWED))
}
