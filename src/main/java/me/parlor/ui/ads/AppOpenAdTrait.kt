/*
 * Loads and shows one app-open ad for an activity, keeping at most one cached ad, which counts as
 * usable for four hours after it loads. loadAd starts a request, and its lazily created callback
 * stores the ad and the load time. showAd attaches the full-screen callback and displays the ad. A
 * dismissal, a failure to show, or a show skipped because no usable ad exists all report through
 * onAdShowComplete, and a skipped show starts a fresh load when consent allows.
 */
package me.parlor.ui.ads

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

class AppOpenAdTrait(
    private val activity: Activity,
    private val adMobId: String,
    private val mobileAdsConsentManager: MobileAdsConsentManager,
    private val onAdLoaded: () -> Unit,
    private val onAdShowComplete: () -> Unit,
    private val onAdLoadError: (String) -> Unit,
) {
    /**
     * Cached ad. It is cleared once it is dismissed or fails to show, so each loaded ad is shown
     * at most once.
     */
    private var appOpenAd: AppOpenAd? = null
    /**
     * Makes showAd return early while the full-screen ad is up. Both full-screen callback paths
     * reset it.
     */
    private var isShowingAd: Boolean = false
    private var adIsLoading: Boolean = false

    /**
     * Wall-clock milliseconds of the last successful load, read by the freshness check.
     */
    private var loadTime: Long = 0

    fun loadAd() {
        // Skips the request while one is already in flight or while the cached ad is still fresh.
        // An expired ad falls through here and gets replaced.
        if (adIsLoading || isAdAvailable()) {
            return
        }
        adIsLoading = true
        val request = AdManagerAdRequest.Builder().build()
        AppOpenAd.load(activity, adMobId, request, adAppOpenLoadCallback)
    }

    private val adAppOpenLoadCallback by lazy {
        object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                Log.d(TAG, "AppOpenAd was loaded.")
                adIsLoading = false
                loadTime = Date().time
                appOpenAd = ad

                onAdLoaded?.invoke()
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.e(TAG, loadAdError.message)

                adIsLoading = false
                appOpenAd = null

                onAdLoadError?.invoke(loadAdError.message)
            }
        }
    }

    private val fullScreenContentCallback by lazy {
        object : FullScreenContentCallback() {
            /**
             * Both outcomes clear the ad and the showing flag before notifying, so a loadAd called
             * from onAdShowComplete is not blocked by the old ad.
             */
            override fun onAdDismissedFullScreenContent() {
                appOpenAd = null
                isShowingAd = false

                onAdShowComplete()
            }

            override fun onAdFailedToShowFullScreenContent(loadAdError: AdError) {
                appOpenAd = null
                isShowingAd = false

                onAdShowComplete()
            }
        }
    }

    fun showAd() {
        if (isShowingAd) {
            return
        }

        // With no fresh ad, the caller is told at once that the show is complete, so flows waiting
        // on it continue. A reload is tried only if consent permits ad requests.
        if (!isAdAvailable()) {
            onAdShowComplete()

            if (mobileAdsConsentManager.canRequestAds) {
                loadAd()
            }
            return
        }

        appOpenAd?.fullScreenContentCallback = fullScreenContentCallback
        // The flag is set before show, so a repeated showAd call made while this ad is displayed
        // returns early.
        isShowingAd = true
        appOpenAd?.show(activity)
    }

    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        val dateDifference = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        // Example: numHours 4 gives 4 × 3,600,000 = 14,400,000 ms. An ad loaded 3 h 59 m ago
        // passes, and one loaded exactly 4 h ago does not.
        return (dateDifference < numMilliSecondsPerHour * numHours)
    }

    private fun isAdAvailable(): Boolean {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
    }

    companion object {
        const val TAG = "AppOpenAdTrait"
    }

}
