/*
 * Loads and shows one Ad Manager interstitial for an activity, keeping at most one cached ad.
 * loadAd starts a request only when none is pending, none is cached and an ID is given, and the
 * load callback stores the result. showAd displays the cached ad or, if there is none, calls
 * onAdDismissed straight away. A later dismissal, show failure or load failure also ends in
 * onAdDismissed, with error messages passed to the optional handlers.
 */
package me.parlor.ui.ads

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback

class InterstitialAdTrait(
    private val activity: Activity,
    private val onAdLoadError: ((String) -> Unit)? = null,
    private val onAdFailedToShowError: ((String) -> Unit)? = null,
) {

    /**
     * Cleared after dismissal or a failed show, so each ad is shown once and the next loadAd can
     * fetch another.
     */
    private var adManagerInterstitialAd: AdManagerInterstitialAd? = null
    private var adIsLoading: Boolean = false
    /**
     * Called by showAd and by any load that fails; does nothing until a caller assigns it.
     */
    var onAdDismissed: () -> Unit = {}

    fun loadAd(adMobId: String?) {
        // A null ID makes this a silent no-op. A pending request or a cached ad also blocks a new
        // load, so repeated calls don't stack requests.
        if (adIsLoading || adManagerInterstitialAd != null || adMobId == null) {
            return
        }
        adIsLoading = true
        val request = AdManagerAdRequest.Builder().build()
        AdManagerInterstitialAd.load(activity, adMobId, request, adLoadCallback)
    }

    fun showAd() {
        // Without a cached ad, the caller's continuation runs immediately instead of waiting on an
        // ad.
        adManagerInterstitialAd?.let {
            it.fullScreenContentCallback = fullScreenContentCallback
            it.show(activity)
        } ?: onAdDismissed()
    }

    private val adLoadCallback by lazy {
        object : AdManagerInterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: AdManagerInterstitialAd) {
                Log.d(TAG, "InterstitialAd was loaded.")
                adManagerInterstitialAd = interstitialAd
                adIsLoading = false
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.e(TAG, loadAdError.message)

                adManagerInterstitialAd = null
                adIsLoading = false
                // onAdDismissed runs before the error handler, so a caller waiting on the ad
                // continues even though nothing was shown.
                onAdDismissed()

                onAdLoadError?.invoke(loadAdError.message)
            }
        }
    }

    private val fullScreenContentCallback by lazy {
        object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                adManagerInterstitialAd = null
                onAdDismissed()
            }

            /**
             * A show failure reports the dismissal first, then passes the error message to the
             * optional handler.
             */
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                adManagerInterstitialAd = null
                onAdDismissed()

                onAdFailedToShowError?.invoke(adError.message)
            }
        }
    }

    companion object {
        const val TAG = "InterstitialAdTrait"
    }
}
