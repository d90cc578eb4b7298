/*
 * Records actions taken on a user profile screen: viewing it, starting a call or chat, adding to
 * favorites or friends, blocking, reporting and tapping a gift. Each method wraps one private name
 * constant in an AnalyticsEvent and hands it to trackEvent from AnalyticTracker, which is built
 * over the injected provider set. No state is kept between calls, so the methods are independent
 * of each other.
 */
package me.parlor.analytics.data.tracker

import javax.inject.Inject

import me.parlor.analytics.data.model.AnalyticsEvent
import me.parlor.analytics.domain.provider.AnalyticsProvider

class ProfileTracker @Inject constructor(providers: Set<@JvmSuppressWildcards AnalyticsProvider>) :
    AnalyticTracker(providers),
    ProfileAnalyticsTracker {

    /**
     * source is a free-form string stored under the key "source" without validation. Callers must
     * use consistent values for these events to group together.
     */
    override fun trackProfileViewed(source: String) {
        trackEvent(
            event = AnalyticsEvent(
                name = EVENT_PROFILE_VIEWED,
                params = mapOf("source" to source)
            )
        )
    }

    override fun trackProfileCallStarted() {
        trackEvent(AnalyticsEvent(EVENT_PROFILE_CALL_STARTED))
    }

    override fun trackProfileChatStarted() {
        trackEvent(AnalyticsEvent(EVENT_PROFILE_CHAT_STARTED))
    }

    override fun trackProfileFavoritesAdded() {
        trackEvent(AnalyticsEvent(EVENT_PROFILE_FAVORITES_ADDED))
    }

    override fun trackProfileFriendAdded() {
        trackEvent(AnalyticsEvent(EVENT_PROFILE_FRIEND_ADDED))
    }

    override fun trackProfileUserBlocked() {
        trackEvent(AnalyticsEvent(EVENT_PROFILE_USER_BLOCKED))
    }

    override fun trackProfileUserReported() {
        trackEvent(AnalyticsEvent(EVENT_PROFILE_USER_REPORTED))
    }

    override fun trackProfileGiftTapped() {
        trackEvent(AnalyticsEvent(EVENT_PROFILE_GIFT_TAPPED))
    }

    /**
     * Every profile event name is lower snake case with a "profile_" prefix, and this
     * parameterless set matches the interface one to one.
     */
    companion object {
        private const val EVENT_PROFILE_VIEWED = "profile_viewed"
        private const val EVENT_PROFILE_CALL_STARTED = "profile_call_started"
        private const val EVENT_PROFILE_CHAT_STARTED = "profile_chat_started"
        private const val EVENT_PROFILE_FAVORITES_ADDED = "profile_favorites_added"
        private const val EVENT_PROFILE_FRIEND_ADDED = "profile_friend_added"
        private const val EVENT_PROFILE_USER_BLOCKED = "profile_user_blocked"
        private const val EVENT_PROFILE_USER_REPORTED = "profile_user_reported"
        private const val EVENT_PROFILE_GIFT_TAPPED = "profile_gift_tapped"
    }
}
