package com.android.billingclient.api

/** The tests' side of the billing stand-in, which takes no payment: a purchase that the user paid for and owns. */
object Owned {
    fun purchase(productId: String) {
        BillingClient.owned += Purchase(listOf(productId), "paid-$productId-${System.nanoTime()}", Purchase.PurchaseState.PURCHASED)
    }

    fun clear() = BillingClient.owned.clear()
}
