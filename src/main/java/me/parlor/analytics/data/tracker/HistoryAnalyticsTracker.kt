/*
 * Declares the single history-screen view event, which takes no arguments.
 */
package me.parlor.analytics.data.tracker

interface HistoryAnalyticsTracker {
    fun trackHistoryViewed()
}
