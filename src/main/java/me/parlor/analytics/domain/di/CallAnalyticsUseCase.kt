/*
 * Gives callers the call tracker held by AnalyticsService. The getter reads
 * analytics.callAnalytics on every access instead of storing it.
 */
package me.parlor.analytics.domain.di

import javax.inject.Inject

import me.parlor.analytics.data.tracker.CallAnalyticsTracker
import me.parlor.analytics.domain.service.AnalyticsService

class CallAnalyticsUseCase @Inject constructor(
    private val analytics: AnalyticsService
) {

    val callTracker: CallAnalyticsTracker
        get() = analytics.callAnalytics
}
