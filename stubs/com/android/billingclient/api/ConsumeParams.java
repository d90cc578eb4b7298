// Stand-in for Play Billing (a billing service, not served): the store answers unpaid: it lists no product,
// owns nothing and every purchase flow ends cancelled.
package com.android.billingclient.api;

public final class ConsumeParams {
    final String purchaseToken;

    private ConsumeParams(String purchaseToken) { this.purchaseToken = purchaseToken; }

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private String purchaseToken;

        public Builder setPurchaseToken(String token) { purchaseToken = token; return this; }

        public ConsumeParams build() { return new ConsumeParams(purchaseToken); }
    }
}
