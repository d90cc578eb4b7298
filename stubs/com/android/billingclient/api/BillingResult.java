// Stand-in for Play Billing (a billing service, not served): the store answers unpaid: it lists every product
// asked for, with a price, takes no payment (a purchase flow ends unpaid) and owns nothing, unless a test puts
// a purchase in it.
package com.android.billingclient.api;

public final class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() { return responseCode; }

    public String getDebugMessage() { return debugMessage; }
}
