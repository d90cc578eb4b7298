// Stand-in for the Google Mobile Ads SDK (ads are not served here): no ad is ever served; every load answers "no fill", as the SDK does.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}

    public void onAdFailedToLoad(LoadAdError error) {}

    public void onAdImpression() {}

    public void onAdClicked() {}

    public void onAdOpened() {}

    public void onAdClosed() {}
}
