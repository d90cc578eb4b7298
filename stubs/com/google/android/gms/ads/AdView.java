// Stand-in for the Google Mobile Ads SDK (ads are not served here): no ad is ever served; every load answers "no fill", as the SDK does.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner that stays empty: its load ends in "no fill". */
public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) { super(context); }

    public String getAdUnitId() { return adUnitId; }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public AdSize getAdSize() { return adSize; }

    public void setAdSize(AdSize adSize) { this.adSize = adSize; }

    public void setAdListener(AdListener listener) { this.adListener = listener; }

    public void loadAd(AdRequest request) {
        LoadAdError.answerNoFill(error -> { if (adListener != null) adListener.onAdFailedToLoad(error); });
    }
}
