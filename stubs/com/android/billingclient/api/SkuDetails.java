// Stand-in for Play Billing (a billing service, not served): the store answers unpaid: it lists every product
// asked for, with a price, takes no payment (a purchase flow ends unpaid) and owns nothing, unless a test puts
// a purchase in it.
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
