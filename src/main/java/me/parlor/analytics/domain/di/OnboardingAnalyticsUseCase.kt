/*
 * Exposes the onboarding tracker held by AnalyticsService. The getter reads
 * analytics.onboardingAnalytics on each access rather than caching it.
 */
package me.parlor.analytics.domain.di

import javax.inject.Inject

import me.parlor.analytics.data.tracker.OnboardingAnalyticsTracker
import me.parlor.analytics.domain.service.AnalyticsService

class OnboardingAnalyticsUseCase @Inject constructor(
    private val analytics: AnalyticsService
) {

    val tracker: OnboardingAnalyticsTracker
        get() = analytics.onboardingAnalytics
}
