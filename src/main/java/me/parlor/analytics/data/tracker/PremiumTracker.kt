/*
 * Sends three premium-offer events: offer viewed, crown tapped and offer purchased. Each is built
 * from a private name constant and passed to the inherited trackEvent. Only the purchase event
 * carries a parameter, and the class holds no state between calls.
 */
package me.parlor.analytics.data.tracker

import javax.inject.Inject

import me.parlor.analytics.data.model.AnalyticsEvent
import me.parlor.analytics.domain.provider.AnalyticsProvider

class PremiumTracker @Inject constructor(providers: Set<@JvmSuppressWildcards AnalyticsProvider>) :
    AnalyticTracker(providers),
    PremiumAnalyticsTracker {

    override fun trackPremiumOfferViewed() {
        trackEvent(AnalyticsEvent(EVENT_PREMIUM_OFFER_VIEWED))
    }

    override fun trackPremiumCrownTapped() {
        trackEvent(AnalyticsEvent(EVENT_PREMIUM_CROWN_TAPPED))
    }

    /**
     * offerType is passed through under the key "offer" without any check, so the event carries
     * exactly the string the caller supplies.
     */
    override fun trackPremiumOfferPurchased(offerType: String) {
        trackEvent(
            AnalyticsEvent(
                name = EVENT_PREMIUM_OFFER_PURCHASED,
                params = mapOf("offer" to offerType)
            )
        )
    }

    companion object {
        private const val EVENT_PREMIUM_OFFER_VIEWED = "premium_offer_viewed"
        private const val EVENT_PREMIUM_CROWN_TAPPED = "premium_crown_tapped"
        private const val EVENT_PREMIUM_OFFER_PURCHASED = "premium_offer_purchased"
    }
}
