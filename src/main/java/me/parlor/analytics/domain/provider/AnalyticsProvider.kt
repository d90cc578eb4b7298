package me.parlor.analytics.domain.provider

import me.parlor.analytics.data.model.AnalyticsEvent

/**
 * One analytics backend: receives every tracked event and who the current user is.
 */
interface AnalyticsProvider {
    fun trackEvent(event: AnalyticsEvent)

    fun identify(userId: String)

    fun reset()
}
