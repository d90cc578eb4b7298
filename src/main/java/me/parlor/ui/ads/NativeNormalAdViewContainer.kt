/*
 * Shows one AdMob native ad inside a frame, with a centered spinner while a request is in flight.
 * A caller passes an ad unit id to refreshAd, which shows the spinner and starts a load. When an
 * ad arrives, the spinner is removed, the ad is bound into a freshly inflated
 * AdmobNativeNormalBinding layout, and that layout replaces every child of the frame. The ad being
 * shown is kept in currentNativeAd and destroyed when a newer ad replaces it or when the hosting
 * lifecycle is destroyed. A flag set by the lifecycle observer makes ads that arrive after
 * destruction get destroyed instead of shown.
 */
package me.parlor.ui.ads

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

import me.parlor.ui.databinding.AdmobNativeNormalBinding

class NativeNormalAdViewContainer : FrameLayout {

    companion object {
        const val TAG = "NativeSmallAd"
    }

    /**
     * The ad bound into the layout. Each newly arrived ad destroys and replaces it, and lifecycle
     * onDestroy destroys it too.
     */
    private var currentNativeAd: NativeAd? = null

    /**
     * The spinner attached as a child, or null when none is shown; toggleLoading keeps at most
     * one.
     */
    private var progressBar: ProgressBar? = null

    /**
     * True between the lifecycle's onDestroy and a later onCreate. It stays false when the context
     * is not a LifecycleOwner, because then no observer is registered.
     */
    private var activityDestroyed = false

    constructor(context: Context) : super(context) {
        bindParentLifecycle()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        bindParentLifecycle()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        bindParentLifecycle()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int,
    ) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes,
    ) {
        bindParentLifecycle()
    }

    /**
     * Every constructor calls this, so each instance adds one observer to the lifecycle of its
     * context. With a context that is not a LifecycleOwner, the safe cast yields null and nothing
     * is observed.
     */
    private fun bindParentLifecycle() {
        (context as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
                activityDestroyed = false
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                activityDestroyed = true
                // Releases only the ad that is showing. A load still in flight is handled in
                // refreshAd's callback through activityDestroyed.
                currentNativeAd?.destroy()
            }
        })
    }

    /**
     * A null id hides the container with GONE and starts no request. Otherwise each call builds a
     * new AdLoader and request, so two quick calls can both deliver ads, and the later arrival
     * destroys and replaces the earlier one.
     */
    fun refreshAd(adMobId: String?) {
        if (adMobId != null) {
            visibility = View.VISIBLE
            // Any earlier spinner is removed first, so repeated calls still show a single spinner.
            toggleLoading(true)

            val videoOptions = VideoOptions.Builder()
                .setStartMuted(true)
                .build()

            val nativeAdOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()

            AdLoader.Builder(context, adMobId).forNativeAd { nativeAd ->
                toggleLoading(false)
                // An ad that arrives after the lifecycle was destroyed is released at once and
                // never attached to the view tree.
                if (activityDestroyed) {
                    nativeAd.destroy()
                    return@forNativeAd
                }

                // You must call destroy on old ads when you are done with them,
                // otherwise you will have a memory leak.
                currentNativeAd?.destroy()
                currentNativeAd = nativeAd

                // Inflated without a parent, so the root's layout_* attributes are dropped and
                // addView gives it the frame's default layout params.
                val viewBinding = AdmobNativeNormalBinding.inflate(LayoutInflater.from(context))

                populateNativeAdView(nativeAd, viewBinding)

                // Clears the previous ad layout and any other child, so only the new ad remains.
                removeAllViews()
                addView(viewBinding.root)
            }.withNativeAdOptions(nativeAdOptions).withAdListener(object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                }

                // On failure only the spinner goes away; an ad shown by an earlier call stays in
                // place.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    toggleLoading(false)
                }
            }).build().loadAd(AdRequest.Builder().build())

        } else {
            visibility = View.GONE
        }
    }

    /**
     * Registers each asset view on the binding root, fills them in, and calls setNativeAd last,
     * after every view is registered and populated. Optional assets that are missing (body, call
     * to action, icon, advertiser) become INVISIBLE rather than GONE, so they keep their space.
     * For example, an ad with no advertiser leaves a blank gap where that text would be.
     */
    @SuppressLint("MissingPermission")
    private fun populateNativeAdView(
        nativeAd: NativeAd,
        adView: AdmobNativeNormalBinding,
    ) {
        adView.root.mediaView = adView.contentAdMedia
        adView.contentAdMedia.imageScaleType = ImageView.ScaleType.FIT_CENTER

        // Set other ad assets.
        adView.root.headlineView = adView.adHeadline
        adView.root.bodyView = adView.contentAdBody
        adView.root.callToActionView = adView.contentAdCallToAction
        adView.root.iconView = adView.contentAdLogo
        adView.root.advertiserView = adView.contentAdAdvertiser

        adView.adHeadline.text = nativeAd.headline

        val mediaContent = nativeAd.mediaContent

        // The headline is always set, but media content is only assigned when the ad has some.
        if (mediaContent != null) {
            adView.contentAdMedia.mediaContent = mediaContent
        }

        if (nativeAd.body == null) {
            adView.contentAdBody.visibility = View.INVISIBLE
        } else {
            adView.contentAdBody.visibility = View.VISIBLE
            adView.contentAdBody.text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            adView.contentAdCallToAction.visibility = View.INVISIBLE
        } else {
            adView.contentAdCallToAction.visibility = View.VISIBLE
            adView.contentAdCallToAction.text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            adView.contentAdLogo.visibility = View.INVISIBLE
        } else {
            adView.contentAdLogo.visibility = View.VISIBLE
            adView.contentAdLogo.setImageDrawable(nativeAd.icon?.drawable)
        }

        if (nativeAd.advertiser == null) {
            adView.contentAdAdvertiser.visibility = View.INVISIBLE
        } else {
            adView.contentAdAdvertiser.visibility = View.VISIBLE
            adView.contentAdAdvertiser.text = nativeAd.advertiser
        }

        adView.root.setNativeAd(nativeAd)

        // Only ads with video content get lifecycle callbacks.
        val vc = nativeAd.mediaContent
            ?.takeIf { it.hasVideoContent() }
            ?.videoController

        // vc is null for ads without video, so this registration is skipped for them.
        vc?.setVideoLifecycleCallbacks(object : VideoController.VideoLifecycleCallbacks() {
            override fun onVideoEnd() {
                super.onVideoEnd()
            }
        })
    }

    /**
     * Called with true when a request starts, and with false when it succeeds or fails. True swaps
     * any existing spinner for a new WRAP_CONTENT one centered in the frame. False removes it and
     * clears the field, and does nothing if no spinner is shown.
     */
    @SuppressLint("InflateParams")
    internal fun toggleLoading(isVisible: Boolean) {
        if (isVisible) {
            progressBar?.let { removeView(it) }
            progressBar = ProgressBar(context).also { progressBar ->
                progressBar.layoutParams =
                    LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
                addView(progressBar)
            }
        } else {
            progressBar?.let { removeView(it) }
            progressBar = null
        }
    }

}
