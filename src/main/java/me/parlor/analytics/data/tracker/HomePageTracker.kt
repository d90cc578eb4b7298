/*
 * Reports home-page, filter and microphone-permission actions as analytics events through the
 * inherited trackEvent, which forwards each one to every injected provider. Two methods attach a
 * one-key param map; the others send none.
 */
package me.parlor.analytics.data.tracker

import javax.inject.Inject
import me.parlor.analytics.data.model.AnalyticsEvent
import me.parlor.analytics.domain.provider.AnalyticsProvider

class HomePageTracker @Inject constructor(providers: Set<AnalyticsProvider>) : AnalyticTracker(providers), HomePageAnalyticsTracker {

    companion object {
        private const val EVENT_HOMEPAGE_SCREEN_VIEWED = "homepage_screen_viewed"
        private const val EVENT_HOMEPAGE_FILTERS_OPENED = "homepage_filters_opened"
        private const val EVENT_HOMEPAGE_FILTERS_APPLIED = "homepage_filters_applied"
        /**
         * Unlike the names around it, this one has a camel-case segment, and it is sent exactly as
         * written.
         */
        private const val EVENT_MICROPHONE_REQUEST_VIEWED = "microphoneRequest_viewed"
        private const val EVENT_SYSTEM_MICROPHONE_ALLOWED = "system_microphone_allowed"
        private const val EVENT_SYSTEM_MICROPHONE_DECLINED = "system_microphone_declined"
        private const val EVENT_HOMEPAGE_CATEGORY_SELECTED = "homepage_category_selected"
    }

    override fun trackHomePageScreenViewed() = trackEvent(AnalyticsEvent(EVENT_HOMEPAGE_SCREEN_VIEWED))
    override fun trackHomePageFiltersOpened() = trackEvent(AnalyticsEvent(EVENT_HOMEPAGE_FILTERS_OPENED))
    /**
     * The filters value is one preformatted String, forwarded unchanged under the key "filters";
     * this class neither splits nor validates it.
     */
    override fun trackHomePageFiltersApplied(filters: String) = trackEvent(AnalyticsEvent(EVENT_HOMEPAGE_FILTERS_APPLIED, mapOf("filters" to filters)))
    override fun trackMicrophoneRequestViewed() = trackEvent(AnalyticsEvent(EVENT_MICROPHONE_REQUEST_VIEWED))
    override fun trackSystemMicrophoneAllowed() = trackEvent(AnalyticsEvent(EVENT_SYSTEM_MICROPHONE_ALLOWED))
    override fun trackSystemMicrophoneDeclined() = trackEvent(AnalyticsEvent(EVENT_SYSTEM_MICROPHONE_DECLINED))
    /**
     * The category is forwarded unchanged. For example, "music" yields homepage_category_selected
     * with {category=music}.
     */
    override fun trackHomePageCategorySelected(category: String) = trackEvent(AnalyticsEvent(EVENT_HOMEPAGE_CATEGORY_SELECTED, mapOf("category" to category)))
}
