/*
 * Base for the feature trackers. trackEvent logs each event, then passes it to every injected
 * provider in set iteration order. With an empty set, only the log line is written.
 */
package me.parlor.analytics.data.tracker

import android.util.Log
import me.parlor.analytics.data.model.AnalyticsEvent
import me.parlor.analytics.domain.provider.AnalyticsProvider

abstract class AnalyticTracker(private val providers: Set<@JvmSuppressWildcards AnalyticsProvider>) {

    companion object {
        private const val TAG = "AnalyticTracker"
    }

    protected fun trackEvent(event: AnalyticsEvent) {
        try {
            Log.i(TAG, "trackEvent: $event")
            providers.forEach { it.trackEvent(event) }
        } catch (e: Exception) {
            e.localizedMessage?.let { Log.i(TAG, it) }
        }
    }
}
