/*
 * Exposes the purchase service's offer list to the premium screen, records analytics when that
 * screen is shown, and forwards purchase and restore requests to the service. A purchase looks up
 * the offer by product id in the current offers snapshot and only then starts the billing flow on
 * the given activity.
 */
package me.parlor.presentation.ui.screens.premium

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import me.parlor.analytics.data.tracker.PremiumAnalyticsTracker
import me.parlor.repositoriy.purchase.PurchaseModel
import me.parlor.repositoriy.purchase.PurchaseService

class PremiumViewModel @Inject constructor(
    private val purchase: PurchaseService,
    private val analytics: PremiumAnalyticsTracker,
) : ViewModel() {

    val offers: StateFlow<List<PurchaseModel>> = purchase.offers

    /**
     * A crown tap is recorded before the offer view, and only when fromCrown is true; the offer
     * view is recorded every time.
     */
    fun trackViewed(fromCrown: Boolean) {
        if (fromCrown) analytics.trackPremiumCrownTapped()
        analytics.trackPremiumOfferViewed()
    }

    fun purchase(activity: Activity, productId: String): Job = viewModelScope.launch {
        // If the id is not in the current snapshot, for example before offers have loaded, the job
        // finishes without starting billing.
        offers.value.firstOrNull { it.productId == productId }?.let {
            purchase.launchBillingFlow(activity, it)
        }
    }

    fun restorePurchases() {
        purchase.restorePurchases()
    }
}
