// Stand-in for Play Billing (a billing service, not served): the store answers unpaid: it lists no product,
// owns nothing and every purchase flow ends cancelled.
package com.android.billingclient.api;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, java.util.List<ProductDetails> productDetailsList);
}
