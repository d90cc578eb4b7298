// Stand-in for Play Billing (a billing service, not served): the store answers unpaid: it lists every product
// asked for, with a price, takes no payment (a purchase flow ends unpaid) and owns nothing, unless a test puts
// a purchase in it.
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
