// Stand-in for the Google Mobile Ads SDK (ads are not served here): no ad is ever served; every load answers "no fill", as the SDK does.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeContentAdView extends FrameLayout {
    private NativeAd nativeAd;

    public NativeContentAdView(Context context) { super(context); }

    public NativeContentAdView(Context context, AttributeSet attrs) { super(context, attrs); }

    private View headlineView;

    public View getHeadlineView() { return headlineView; }

    public void setHeadlineView(View view) { headlineView = view; }

    private View bodyView;

    public View getBodyView() { return bodyView; }

    public void setBodyView(View view) { bodyView = view; }

    private View callToActionView;

    public View getCallToActionView() { return callToActionView; }

    public void setCallToActionView(View view) { callToActionView = view; }

    private View advertiserView;

    public View getAdvertiserView() { return advertiserView; }

    public void setAdvertiserView(View view) { advertiserView = view; }

    private View imageView;

    public View getImageView() { return imageView; }

    public void setImageView(View view) { imageView = view; }

    private View logoView;

    public View getLogoView() { return logoView; }

    public void setLogoView(View view) { logoView = view; }

    /**
     * Only stores the ad, unlike the SDK, where this call registers the ad with the asset views
     * for click and impression tracking.
     */
    public void setNativeAd(NativeAd ad) { nativeAd = ad; }
}
