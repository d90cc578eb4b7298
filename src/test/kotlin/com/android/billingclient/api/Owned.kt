package com.android.billingclient.api

/** The store's record that this user bought the product (the billing stand-in's hook for tests). */
fun own(product: String) = BillingClient.owned.add(Purchase(listOf(product), "token-$product", Purchase.PurchaseState.PURCHASED))

/** The store owns nothing again. */
fun ownNothing() = BillingClient.owned.clear()
