/*
 * Supplies native ads to adapters through an IAdvService and decides where a list's ad slot goes
 * and which kind of ad it shows. getAddType and isTimeForShowAd answer the layout questions for
 * BaseEmptyHolderRecyclerAdapter, while getAdsList and getAdsFooter return the ad itself as a
 * Single.
 */
package me.parlor.presentation.ui.base.adapter;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.android.gms.ads.formats.NativeAd;

import io.reactivex.Single;

import java.util.HashMap;

import me.parlor.domain.components.ads.IAdvService;
import me.parlor.domain.components.ads.NativeAdsType;

public class AdsProvider {

    /**
     * The only adapter position at which isTimeForShowAd returns true.
     */
    private static final int FIRST_ADD_POSITION = 0;

    private Context context;
    public IAdvService advService;
    private AdsType adsType;

    /**
     * Per-key cache for getAdsList; entries live as long as this provider.
     */
    private HashMap<String, NativeAd> adHashMap = new HashMap<>();

    public AdsProvider(IAdvService advService, Context context) {
        this.advService = advService;
        this.context = context;
        // Without an explicit type, list ads are content ads.
        this.adsType = AdsType.CONTENT;
    }

    public AdsProvider(IAdvService advService, Context context, AdsType adsType) {
        this.advService = advService;
        this.context = context;
        this.adsType = adsType;
    }

    public IAdvService getAdvService() {
        return advService;
    }

    /**
     * Always asks for a content ad and bypasses the cache, so each call starts a new request.
     */
    @SuppressLint("CheckResult")
    public Single<NativeAd> getAdsFooter(String key) {
        return advService.getNativeAds(NativeAdsType.CONTENT, context, key);
    }

    @SuppressLint("CheckResult")
    public Single<NativeAd> getAdsList(String key) {
        // Ads are cached per key after the first success, so every bind with the same key reuses
        // one ad instead of requesting again. The ad is of the kind that getAddType gives the only
        // ad slot: content for CONTENT, app-install for APP_INSTALL and BOTH.
        final NativeAd nativeAd = adHashMap.get(key);
        if (nativeAd != null) {
            return Single.just(nativeAd);
        } else {
            // The cache is filled only after success; binds that happen before the first ad
            // arrives each start a request, and the last success to arrive stays cached.
            return advService.getNativeAds(adsType == AdsType.CONTENT ? NativeAdsType.CONTENT : NativeAdsType.APP_INSTALL, context, key)
                    .doAfterSuccess(nativeAd1 -> adHashMap.put(key, nativeAd1));
        }
    }

    public int getAddType(int position) {
        switch (adsType) {
            case CONTENT:
                return BaseEmptyHolderRecyclerAdapter.AD_CONTENT;
            case APP_INSTALL:
                return BaseEmptyHolderRecyclerAdapter.AD_APP_INSTAL;
            case BOTH:
                // For BOTH, positions divisible by three get app-install and the rest content: 0
                // and 3 give app-install, 1 and 2 give content.
                if (position % 3 == 0) {
                    return BaseEmptyHolderRecyclerAdapter.AD_APP_INSTAL;
                } else {
                    return BaseEmptyHolderRecyclerAdapter.AD_CONTENT;
                }
        }
        return BaseEmptyHolderRecyclerAdapter.AD_CONTENT;
    }

    public boolean isTimeForShowAd(int position) {
        // Negative positions are never an ad slot.
        if (position < 0) {
            return false;
        }
        return position == FIRST_ADD_POSITION;
    }
}
