/*
 * Declares home-page, filter and microphone-permission events; filters and category are passed as
 * plain strings.
 */
package me.parlor.analytics.data.tracker

interface HomePageAnalyticsTracker {
    fun trackHomePageScreenViewed()
    fun trackHomePageFiltersOpened()
    fun trackHomePageFiltersApplied(filters: String)
    fun trackMicrophoneRequestViewed()
    fun trackSystemMicrophoneAllowed()
    fun trackSystemMicrophoneDeclined()
    fun trackHomePageCategorySelected(category: String)
}
