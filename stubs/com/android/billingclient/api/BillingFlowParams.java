// Stand-in for Play Billing (a billing service, not served): the store answers unpaid: it lists every product
// asked for, with a price, takes no payment (a purchase flow ends unpaid) and owns nothing, unless a test puts
// a purchase in it.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class BillingFlowParams {
    final List<ProductDetailsParams> products;
    final SkuDetails skuDetails;

    private BillingFlowParams(List<ProductDetailsParams> products, SkuDetails skuDetails) {
        this.products = products;
        this.skuDetails = skuDetails;
    }

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private List<ProductDetailsParams> products = new ArrayList<>();
        private SkuDetails skuDetails;

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> list) { products = list; return this; }

        public Builder setSkuDetails(SkuDetails details) { skuDetails = details; return this; }

        public BillingFlowParams build() { return new BillingFlowParams(products, skuDetails); }
    }

    public static final class ProductDetailsParams {
        final ProductDetails productDetails;
        final String offerToken;

        private ProductDetailsParams(ProductDetails productDetails, String offerToken) {
            this.productDetails = productDetails;
            this.offerToken = offerToken;
        }

        public static Builder newBuilder() { return new Builder(); }

        public static final class Builder {
            private ProductDetails productDetails;
            private String offerToken;

            public Builder setProductDetails(ProductDetails details) { productDetails = details; return this; }

            public Builder setOfferToken(String token) { offerToken = token; return this; }

            public ProductDetailsParams build() { return new ProductDetailsParams(productDetails, offerToken); }
        }
    }
}
