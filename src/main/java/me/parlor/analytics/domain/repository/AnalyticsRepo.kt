/*
 * Implements AnalyticsService by holding the injected feature trackers and sending identity
 * changes to each analytics provider in the injected set. @JvmSuppressWildcards keeps the Java
 * type of the set exactly Set<AnalyticsProvider>, so an injector that binds a set of that type can
 * supply it.
 */
package me.parlor.analytics.domain.repository

import me.parlor.analytics.data.tracker.CallAnalyticsTracker
import me.parlor.analytics.data.tracker.ChatAnalyticsTracker
import me.parlor.analytics.data.tracker.FriendsAnalyticsTracker
import me.parlor.analytics.data.tracker.HistoryAnalyticsTracker
import me.parlor.analytics.data.tracker.HomePageAnalyticsTracker
import me.parlor.analytics.data.tracker.OnboardingAnalyticsTracker
import me.parlor.analytics.data.tracker.PremiumAnalyticsTracker
import me.parlor.analytics.data.tracker.ProfileAnalyticsTracker
import me.parlor.analytics.domain.provider.AnalyticsProvider
import me.parlor.analytics.domain.service.AnalyticsService
import javax.inject.Inject

/**
 * Holds the feature trackers and tells every provider who the user is.
 */
class AnalyticsRepo @Inject constructor(
    override val callAnalytics: CallAnalyticsTracker,
    override val chatAnalytics: ChatAnalyticsTracker,
    override val friendsAnalytics: FriendsAnalyticsTracker,
    override val historyAnalytics: HistoryAnalyticsTracker,
    override val homePageAnalytics: HomePageAnalyticsTracker,
    override val onboardingAnalytics: OnboardingAnalyticsTracker,
    override val premiumAnalytics: PremiumAnalyticsTracker,
    override val profileAnalytics: ProfileAnalyticsTracker,
    private val providers: Set<@JvmSuppressWildcards AnalyticsProvider>,
) : AnalyticsService {

    /**
     * Calls each provider in the set's iteration order. With an empty set the user id goes
     * nowhere.
     */
    override fun identify(userId: String) = providers.forEach { it.identify(userId) }

    /** Every event goes to the providers as it is tracked, so none is waiting here. */
    override fun flush() = Unit

    /**
     * Each provider forgets the user set by identify, so events sent after this carry no user
     * until identify is called again.
     */
    override fun reset() = providers.forEach { it.reset() }
}
