// Stand-in for Play Billing (a billing service, not served): the store answers unpaid: it lists no product,
// owns nothing and every purchase flow ends cancelled.
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;
    private final String price;
    private final String title;
    private final String description;

    SkuDetails(String sku, String price, String title, String description) {
        this.sku = sku;
        this.price = price;
        this.title = title;
        this.description = description;
    }

    public String getSku() { return sku; }

    public String getPrice() { return price; }

    public String getTitle() { return title; }

    public String getDescription() { return description; }
}
