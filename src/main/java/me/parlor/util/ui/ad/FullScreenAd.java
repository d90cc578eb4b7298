/*
 * Loads an app-open ad for one ad unit id and shows it over an activity once loading finishes,
 * reporting each outcome to a FullScreenAdListener. The activity is held only weakly, and the same
 * reference is passed to the load callback. If the activity is gone when loading starts or ends,
 * nothing is loaded or shown and the listener gets no call.
 */
package me.parlor.util.ui.ad;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.lang.ref.WeakReference;
import java.util.Objects;

public class FullScreenAd {


    private final WeakReference<Activity> activity;
    private final String id;

    public FullScreenAd(Activity activity,
                        String id) {
        this.activity = new WeakReference<>(Objects.requireNonNull(activity));
        this.id = Objects.requireNonNull(id);
    }

    public void showAdvertisement(FullScreenAdListener listener) {
        Objects.requireNonNull(listener);
        // The activity may have been collected since construction; then the call does nothing.
        Activity activity = this.activity.get();
        if (activity != null) {
            AdRequest request = new AdRequest.Builder().build();

            // The application context is used for loading so the request does not hold the
            // activity.
            Context context = activity.getApplicationContext();
            int orientation = AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT;

            AppOpenAd.AppOpenAdLoadCallback callback = new ShowAddOnLoadCallback(this.activity, listener);
            AppOpenAd.load(context, id, request, orientation,
                    callback);
        }
    }

    /**
     * Runs when loading finishes; shows the ad only if the activity still exists.
     */
    private static class ShowAddOnLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
        // region: Init

        private final WeakReference<Activity> activity;
        private final FullScreenAdListener listener;

        private ShowAddOnLoadCallback(WeakReference<Activity> activity,
                                      FullScreenAdListener listener
        ) {
            this.activity = Objects.requireNonNull(activity);
            this.listener = Objects.requireNonNull(listener);
        }

        // endregion
        // region: Inherited AppOpenAdLoadCallback

        @Override
        public void onAdLoaded(final AppOpenAd ad) {
            Activity activity = this.activity.get();
            if (activity != null) {
                // The content callback is set before show so the shown, dismissed and show-failure
                // events reach the listener.
                ad.setFullScreenContentCallback(new NotifyClientOnAddEventCallback(listener));
                ad.show(activity);
            }
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // Load failures are wrapped and passed on even if the activity is gone.
            listener.onLoadFailed(new LoadAdException(loadAdError));
        }

        // endregion
    }

    /**
     * Passes each full-screen event of a shown ad to the listener, wrapping show errors in
     * ShowAdException.
     */
    private static class NotifyClientOnAddEventCallback extends FullScreenContentCallback {
        // region: Init

        private final FullScreenAdListener listener;

        private NotifyClientOnAddEventCallback(FullScreenAdListener listener) {
            this.listener = Objects.requireNonNull(listener);
        }

        // endregion
        // region: Inherited FullScreenContentCallback

        @Override
        public void onAdDismissedFullScreenContent() {
            listener.onAdDismissed();
        }

        @Override
        public void onAdShowedFullScreenContent() {
            listener.onAdShown();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            listener.onShowFailed(new ShowAdException(adError));
        }

        // endregion
    }
}
