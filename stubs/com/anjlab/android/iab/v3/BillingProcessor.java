// Stand-in for the anjlab in-app billing library (a billing service, not served): the store answers unpaid:
// it lists no product and every purchase ends in a billing error.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingProcessor {
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;

    public interface IBillingHandler {
        void onProductPurchased(String productId, TransactionDetails details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private IBillingHandler handler;

    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        this.handler = handler;
        main.post(() -> {
            if (this.handler != null) this.handler.onBillingInitialized();
        });
    }

    /** The store lists no product. */
    public List<SkuDetails> getPurchaseListingDetails(ArrayList<String> productIds) {
        return new ArrayList<>();
    }

    public boolean purchase(Activity activity, String productId) {
        main.post(() -> {
            if (handler != null) handler.onBillingError(BILLING_RESPONSE_RESULT_USER_CANCELED, null);
        });
        return false;
    }

    /** Nothing is owned, so nothing can be consumed. */
    public boolean consumePurchase(String productId) {
        return false;
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void release() {
        handler = null;
    }
}
