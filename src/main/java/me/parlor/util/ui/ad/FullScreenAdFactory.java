/*
 * Creates a FullScreenAd for an activity, reading the app-open ad key from the configuration on
 * each call.
 */
package me.parlor.util.ui.ad;

import android.app.Activity;

import me.parlor.repositoriy.firebase.ad_keys.AdMobConfiguration;

public class FullScreenAdFactory {

    private final AdMobConfiguration repository;

    public FullScreenAdFactory(AdMobConfiguration repository) {
        this.repository = repository;
    }

    public FullScreenAd create(Activity activity) {
        return new FullScreenAd(activity, repository.getOnAppOpenedFullscreenAdKey());
    }
}
