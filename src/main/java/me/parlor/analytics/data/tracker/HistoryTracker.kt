/*
 * Sends one parameterless history_viewed event through the inherited trackEvent to every injected
 * provider each time trackHistoryViewed is called.
 */
package me.parlor.analytics.data.tracker

import javax.inject.Inject
import me.parlor.analytics.data.model.AnalyticsEvent
import me.parlor.analytics.domain.provider.AnalyticsProvider

class HistoryTracker @Inject constructor(providers: Set<AnalyticsProvider>) : AnalyticTracker(providers), HistoryAnalyticsTracker {
    companion object {
        private const val EVENT_HISTORY_VIEWED = "history_viewed"
    }

    override fun trackHistoryViewed() = trackEvent(AnalyticsEvent(EVENT_HISTORY_VIEWED))
}
