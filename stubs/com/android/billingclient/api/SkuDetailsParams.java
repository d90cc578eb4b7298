// Stand-in for Play Billing (a billing service, not served): the store answers unpaid: it lists every product
// asked for, with a price, takes no payment (a purchase flow ends unpaid) and owns nothing, unless a test puts
// a purchase in it.
package com.android.billingclient.api;

import java.util.List;

public final class SkuDetailsParams {
    final List<String> skus;
    final String type;

    private SkuDetailsParams(List<String> skus, String type) {
        this.skus = skus;
        this.type = type;
    }

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private List<String> skus;
        private String type;

        public Builder setSkusList(List<String> list) { skus = list; return this; }

        public Builder setType(String type) { this.type = type; return this; }

        public SkuDetailsParams build() { return new SkuDetailsParams(skus, type); }
    }
}
