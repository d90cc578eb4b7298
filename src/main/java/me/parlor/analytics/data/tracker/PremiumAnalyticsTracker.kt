/*
 * Declares the premium-offer analytics calls that PremiumTracker implements and
 * PremiumAnalyticsUseCase exposes.
 */
package me.parlor.analytics.data.tracker

interface PremiumAnalyticsTracker {

    fun trackPremiumOfferViewed()

    fun trackPremiumCrownTapped()

    fun trackPremiumOfferPurchased(offerType: String)
}
