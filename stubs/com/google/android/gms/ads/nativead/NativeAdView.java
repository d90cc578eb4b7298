// Stand-in for the Google Mobile Ads SDK (ads are not served here): no ad is ever served; every load answers "no fill", as the SDK does.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private MediaView mediaView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) { super(context); }

    public NativeAdView(Context context, AttributeSet attrs) { super(context, attrs); }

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

    private View iconView;

    public View getIconView() { return iconView; }

    public void setIconView(View view) { iconView = view; }

    private View imageView;

    public View getImageView() { return imageView; }

    public void setImageView(View view) { imageView = view; }

    private View storeView;

    public View getStoreView() { return storeView; }

    public void setStoreView(View view) { storeView = view; }

    private View priceView;

    public View getPriceView() { return priceView; }

    public void setPriceView(View view) { priceView = view; }

    private View starRatingView;

    public View getStarRatingView() { return starRatingView; }

    public void setStarRatingView(View view) { starRatingView = view; }

    public MediaView getMediaView() { return mediaView; }

    public void setMediaView(MediaView view) { mediaView = view; }

    /**
     * Only stores the ad, unlike the SDK, where this call ties the ad to the asset views set above
     * for click and impression tracking.
     */
    public void setNativeAd(NativeAd ad) { nativeAd = ad; }
}
