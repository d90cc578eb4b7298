/*
 * Exposes AnalyticsService's premium tracker. The getter has no backing field and reads
 * analytics.premiumAnalytics on each access.
 */
package me.parlor.analytics.domain.di

import javax.inject.Inject

import me.parlor.analytics.data.tracker.PremiumAnalyticsTracker
import me.parlor.analytics.domain.service.AnalyticsService

class PremiumAnalyticsUseCase @Inject constructor(
    private val analytics: AnalyticsService
) {

    val tracker: PremiumAnalyticsTracker
        get() = analytics.premiumAnalytics
}
