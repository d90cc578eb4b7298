/*
 * Turns call-screen actions into analytics events. Each override builds one AnalyticsEvent from a
 * fixed name constant and hands it to the inherited trackEvent, which passes it to all injected
 * providers. Four methods add a one-key param map; the rest send an empty map. No state is kept
 * between calls, so the methods can be called in any order.
 */
package me.parlor.analytics.data.tracker

import javax.inject.Inject
import me.parlor.analytics.data.model.AnalyticsEvent
import me.parlor.analytics.domain.provider.AnalyticsProvider

class CallTracker @Inject constructor(providers: Set<AnalyticsProvider>) :
    AnalyticTracker(providers),
    CallAnalyticsTracker {

    /**
     * These strings are the exact names that providers receive, so editing one changes what is
     * reported, not just the code.
     */
    companion object {
        private const val EVENT_CALL_SEARCH_STARTED = "call_search_started"
        private const val EVENT_CALL_SEARCH_STOPPED = "call_search_stopped"
        private const val EVENT_CALL_REQUESTED = "call_requested"
        private const val EVENT_CALL_REQUEST_ACCEPTED = "call_request_accepted"
        private const val EVENT_CALL_REQUEST_DECLINED = "call_request_declined"
        /**
         * The camel-case segment is part of the name that is sent, exactly as written.
         */
        private const val EVENT_CALL_REQUEST_NEXT_BUTTON_TAPED = "call_request_nextButton_taped"
        private const val EVENT_CALL_USER_REPORTED = "call_user_reported"
        private const val EVENT_CALL_STARTED = "call_started"
        private const val EVENT_CALL_FINISHED = "call_finished"
        private const val EVENT_CALL_MUTED = "call_muted"
        private const val EVENT_CALL_FRIEND_ADDED = "call_friend_added"
        private const val EVENT_CALL_GIFT_SENT = "call_gift_sent"
        private const val EVENT_CALL_USER_RATED = "call_user_rated"
        private const val EVENT_CALL_1TO1_REQUESTED = "call_1to1_requested"
        private const val EVENT_CALL_1TO1_REQUEST_VIEWED = "call_1to1_request_viewed"
        private const val EVENT_CALL_1TO1_REQUEST_ACCEPTED = "call_1to1_request_accepted"
        private const val EVENT_CALL_1TO1_REQUEST_DECLINED = "call_1to1_request_declined"
    }

    /**
     * The category string is passed through unchanged under the key "category". For example,
     * "music" yields call_search_started with {category=music}.
     */
    override fun trackCallSearchStarted(category: String) =
        trackEvent(AnalyticsEvent(EVENT_CALL_SEARCH_STARTED, mapOf("category" to category)))

    override fun trackCallSearchStopped() = trackEvent(AnalyticsEvent(EVENT_CALL_SEARCH_STOPPED))
    override fun trackCallRequested() = trackEvent(AnalyticsEvent(EVENT_CALL_REQUESTED))
    override fun trackCallRequestAccepted() =
        trackEvent(AnalyticsEvent(EVENT_CALL_REQUEST_ACCEPTED))

    override fun trackCallRequestDeclined() =
        trackEvent(AnalyticsEvent(EVENT_CALL_REQUEST_DECLINED))

    override fun trackCallRequestNextButtonTaped() =
        trackEvent(AnalyticsEvent(EVENT_CALL_REQUEST_NEXT_BUTTON_TAPED))

    override fun trackCallUserReported() = trackEvent(AnalyticsEvent(EVENT_CALL_USER_REPORTED))
    /**
     * The type is forwarded unchanged under the key "type".
     */
    override fun trackCallStarted(type: String) =
        trackEvent(AnalyticsEvent(EVENT_CALL_STARTED, mapOf("type" to type)))

    /**
     * The time arrives already formatted as a String and is neither parsed nor validated here.
     */
    override fun trackCallFinished(time: String) =
        trackEvent(AnalyticsEvent(EVENT_CALL_FINISHED, mapOf("time" to time)))

    override fun trackCallMuted() = trackEvent(AnalyticsEvent(EVENT_CALL_MUTED))
    override fun trackCallFriendAdded() = trackEvent(AnalyticsEvent(EVENT_CALL_FRIEND_ADDED))
    override fun trackCallGiftSent() = trackEvent(AnalyticsEvent(EVENT_CALL_GIFT_SENT))
    /**
     * The rating goes into the map as an Int rather than a string, so providers receive a numeric
     * value. No range check is applied.
     */
    override fun trackCallUserRated(rating: Int) =
        trackEvent(AnalyticsEvent(EVENT_CALL_USER_RATED, mapOf("rating" to rating)))

    override fun trackCall1to1Requested() = trackEvent(AnalyticsEvent(EVENT_CALL_1TO1_REQUESTED))
    override fun trackCall1to1RequestViewed() =
        trackEvent(AnalyticsEvent(EVENT_CALL_1TO1_REQUEST_VIEWED))

    override fun trackCall1to1RequestAccepted() =
        trackEvent(AnalyticsEvent(EVENT_CALL_1TO1_REQUEST_ACCEPTED))

    override fun trackCall1to1RequestDeclined() =
        trackEvent(AnalyticsEvent(EVENT_CALL_1TO1_REQUEST_DECLINED))
}
