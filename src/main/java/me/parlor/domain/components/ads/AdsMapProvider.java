/*
 * Maps each ad key read from resources to its own AdData, held in one static map that every
 * instance shares.
 */
package me.parlor.domain.components.ads;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class AdsMapProvider {
    private static Map<String, AdData> mapAds;

    /**
     * Builds a fresh map, so each call drops the AdData, and any queued ads, from earlier calls;
     * two keys resolving to the same string would leave one entry.
     */
    public void initHashMap(Context context) {
        mapAds = new HashMap<>();
        mapAds.put(AdsKeysProvider.getNativeKeyMessagesTopScroll(context), new AdData());
        mapAds.put(AdsKeysProvider.getNativeKeyWaitMidle(context), new AdData());
        mapAds.put(AdsKeysProvider.getNativeKeyMessagesComposse(context), new AdData());
        mapAds.put(AdsKeysProvider.getNativeKeyInCallFooter(context), new AdData());
        mapAds.put(AdsKeysProvider.getNativeKeyHomeTopScroll(context), new AdData());
        mapAds.put(AdsKeysProvider.getNativeKeyHomeFooter(context), new AdData());
        mapAds.put(AdsKeysProvider.getNativeKeyHistoryTopScroll(context), new AdData());
        mapAds.put(AdsKeysProvider.getNativeKeyFriendSearch(context), new AdData());
    }

    /**
     * Before any initHashMap call mapAds is null and this throws NullPointerException; an unknown
     * key gives null.
     */
    public AdData getAdData(String key) {
        return mapAds.get(key);
    }
}
