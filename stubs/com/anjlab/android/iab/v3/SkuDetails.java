// Stand-in for the anjlab in-app billing library (a billing service, not served): the store answers unpaid:
// it lists no product and every purchase ends in a billing error.
package com.anjlab.android.iab.v3;

public class SkuDetails {
    public final String productId;
    public final String priceText;

    SkuDetails(String productId, String priceText) {
        this.productId = productId;
        this.priceText = priceText;
    }
}
