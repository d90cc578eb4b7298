// Stand-in for Play Billing (a billing service, not served): the store answers unpaid: it lists every product
// asked for, with a price, takes no payment (a purchase flow ends unpaid) and owns nothing, unless a test puts
// a purchase in it.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class BillingClient {
    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /** What this user owns: nothing, unless a test puts a purchase here (paid elsewhere: this store takes no payment). */
    static final List<Purchase> owned = Collections.synchronizedList(new ArrayList<>());

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) { this.listener = listener; }

    public static Builder newBuilder(Context context) { return new Builder(); }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) { this.listener = listener; return this; }

        public Builder enablePendingPurchases() { return this; }

        public BillingClient build() { return new BillingClient(listener); }
    }

    private static BillingResult result(int code) {
        return new BillingResult(code, "");
    }

    public boolean isReady() { return ready; }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        main.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    public void endConnection() { ready = false; }

    /**
     * The store lists every product asked for: a one-time product at $0.99, a subscription monthly at $4.99 or,
     * when its id names a year, yearly at $39.99 (its base plan: an offer without an offer id).
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> listed = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            String id = product.productId;
            if (ProductType.SUBS.equals(product.productType)) {
                boolean yearly = id.contains("year") || id.contains("annual");
                long micros = yearly ? 39_990_000L : 4_990_000L;
                ProductDetails.PricingPhase phase = new ProductDetails.PricingPhase(yearly ? "P1Y" : "P1M", price(micros), micros, "USD");
                ProductDetails.SubscriptionOfferDetails basePlan = new ProductDetails.SubscriptionOfferDetails(null, id + ":base",
                        new ProductDetails.PricingPhases(Collections.singletonList(phase)));
                listed.add(new ProductDetails(id, product.productType, id, id, null, Collections.singletonList(basePlan)));
            } else {
                listed.add(new ProductDetails(id, product.productType, id, id, new ProductDetails.OneTimePurchaseOfferDetails(price(ONE_TIME)), null));
            }
        }
        main.post(() -> responseListener.onProductDetailsResponse(result(BillingResponseCode.OK), listed));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> listed = new ArrayList<>();
        for (String sku : params.skus) listed.add(new SkuDetails(sku, price(ONE_TIME), sku, sku));
        main.post(() -> responseListener.onSkuDetailsResponse(result(BillingResponseCode.OK), listed));
    }

    private static final long ONE_TIME = 990_000L;

    private static String price(long micros) {
        return String.format(Locale.US, "$%.2f", micros / 1e6);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> purchases = new ArrayList<>(owned);
        main.post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), purchases));
    }

    /**
     * No payment is taken here: the flow ends unpaid (BILLING_UNAVAILABLE, as when Play cannot charge the user),
     * unless the user owns a purchase of the product (one that a test put here), which it hands back.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String product = params.skuDetails != null ? params.skuDetails.getSku() : params.products.get(0).productDetails.getProductId();
        List<Purchase> paid = new ArrayList<>();
        synchronized (owned) {
            for (Purchase purchase : owned) if (purchase.getProducts().contains(product)) paid.add(purchase);
        }
        BillingResult r = paid.isEmpty() ? new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "unpaid") : result(BillingResponseCode.OK);
        // the store's own purchase sheet tells the user, as Play's does
        if (paid.isEmpty()) Toast.makeText(activity, "Payment not completed: this store takes no payment", Toast.LENGTH_LONG).show();
        if (listener != null) main.post(() -> listener.onPurchasesUpdated(r, paid.isEmpty() ? null : paid));
        return r;
    }

    public void consumePurchase(ConsumeParams params, ConsumeResponseListener responseListener) {
        boolean removed;
        synchronized (owned) {
            removed = owned.removeIf(p -> p.getPurchaseToken().equals(params.purchaseToken));
        }
        BillingResult r = result(removed ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED);
        main.post(() -> responseListener.onConsumeResponse(r, params.purchaseToken));
    }
}
