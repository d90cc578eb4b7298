// Stand-in for Play Billing (a billing service, not served): the store answers unpaid: it lists no product,
// owns nothing and every purchase flow ends cancelled.
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;
    private final String price;

    SkuDetails(String sku, String price) {
        this.sku = sku;
        this.price = price;
    }

    public String getSku() { return sku; }

    public String getPrice() { return price; }
}
