/*
 * Contract for the ad layer: preload ads for a context, set up standard or custom-sized banners in
 * a RelativeLayout by ad id, and fetch a native ad of a chosen NativeAdsType as an Rx Single.
 */
package me.parlor.domain.components.ads;

import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.formats.NativeAd;

import io.reactivex.Single;

public interface IAdvService {

    void prepareAllAds(Context context);

    void setupBanner(RelativeLayout banner,String bannerId);
    void setupCustomBanner(RelativeLayout banner, String adsId,int adsSize);
    Single<NativeAd> getNativeAds(NativeAdsType nativeType,Context context, String adId);
    void prepareNativeAds(Context context, String adId);





     interface OnInterstitialCloseListhenre{
        void onAddClosed();

    }


}
