/*
 * The events a FullScreenAd reports: shown, dismissed, and load or show failures.
 */
package me.parlor.util.ui.ad;

public interface FullScreenAdListener {


    void onAdShown();

    void onAdDismissed();

    void onShowFailed(ShowAdException showAdException);

    void onLoadFailed(LoadAdException loadAdException);
}
