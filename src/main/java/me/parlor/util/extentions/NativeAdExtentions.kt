/*
 * Fills Google Mobile Ads native ad views from a NativeAd, with one extension per layout binding:
 * a full content layout, a media layout and a small layout. Each function assigns the binding's
 * child views as the NativeAdView's asset views, copies the ad's text and drawables into them, and
 * calls setNativeAd. It then installs touch listeners. The container listener swaps the background
 * between a pressed drawable and a resting drawable and forwards a release to the headline's
 * click, while the per-asset listeners only swap the root's background.
 */
package me.parlor.util.extentions

import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.NativeAd
import me.parlor.R
import me.parlor.databinding.AdContentBinding
import me.parlor.databinding.AdContentMediaBinding
import me.parlor.databinding.AdContentSmallBinding

/**
 * Each cast below reads back the asset property set just above, so a layout whose view is not a
 * TextView or ImageView would throw ClassCastException here.
 */
fun NativeAd.bindAd(adViewBinding: AdContentBinding) {
    val adView = adViewBinding.nativeContentViewAdd

    adView.headlineView = adViewBinding.contentAdHeadline
    adView.imageView = adViewBinding.contentAdImage
    adView.callToActionView = adViewBinding.contentAdCallToAction
    adView.bodyView = adViewBinding.contentAdBody
    adView.advertiserView = adViewBinding.contentAdAdvertiser
    adView.iconView = adViewBinding.contentAdLogo

    (adView.headlineView as TextView).text = headline
    // Optional assets are written only when present, so a null icon, callToAction, body or
    // advertiser leaves that view's current content untouched.
    icon?.let { icon ->
        (adView.iconView as ImageView).setImageDrawable(icon.drawable)
    }
    // Only the first image is shown: an ad with three images displays one, and an empty list
    // leaves the image view unchanged.
    images.firstOrNull()?.let { img ->
        (adView.imageView as ImageView).setImageDrawable(img.drawable)

    }
    callToAction?.let { cta ->
        (adView.callToActionView as TextView).text = cta
    }
    body?.let { str ->
        (adView.bodyView as TextView).text = str
    }
    advertiser?.let { str ->
        (adView.advertiserView as TextView).text = str
    }
    // setNativeAd runs after every asset view has been assigned and filled.
    adViewBinding.nativeContentViewAdd.setNativeAd(this)

    // Touching anywhere in the ad shows the pressed background, and releasing it fires the
    // headline's click.
    adViewBinding.nativeContentViewAdd.setOnTouchListener { v, event ->

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                adViewBinding.nativeContentViewAdd.setBackgroundResource(R.drawable.ad_content_background__pressed)
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                adViewBinding.nativeContentViewAdd.setBackgroundResource(R.drawable.ad_content_background__white)
                // A scroll that starts on the ad ends in a cancel, so only a tap clicks it.
                if (event.action == MotionEvent.ACTION_UP) adViewBinding.contentAdHeadline.performClick()
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still runs.
        false
    }

    // Touches on the individual assets also show the pressed background, but on the binding root
    // and without forwarding a click.
    arrayOf(
        adViewBinding.contentAdHeadline,
        adViewBinding.contentAdImage,
        adViewBinding.contentAdCallToAction,
        adViewBinding.contentAdBody,
        adViewBinding.contentAdAdvertiser,
        adViewBinding.contentAdLogo
    ).forEach {
        it.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    adViewBinding.root.setBackgroundResource(R.drawable.ad_content_background__pressed)
                }
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    adViewBinding.root.setBackgroundResource(R.drawable.ad_content_background__white)
                }
            }
            false
        }
    }
}


/**
 * The media layout has no image, icon or advertiser views, and a MediaView takes the place of the
 * image.
 */
fun NativeAd.bindAdWithMediaContent(adViewBinding: AdContentMediaBinding) {
    val adView = adViewBinding.nativeContentViewAdd

    adView.headlineView = adViewBinding.adHeadline
    adView.callToActionView = adViewBinding.adCallToAction
    adView.mediaView = adViewBinding.adMedia
    adView.bodyView = adViewBinding.adBody

    (adView.headlineView as TextView).text = headline
    callToAction?.let { cta ->
        (adView.callToActionView as TextView).text = cta
    }
    body?.let { str ->
        (adView.bodyView as TextView).text = str
    }

    // The media view stays visible only for video. Null mediaContent and content whose controller
    // reports no video both end with the view GONE, so an image-only ad shows just its text.
    mediaContent?.let {
        adViewBinding.adMedia.apply {
            visibility = View.VISIBLE
        }
        adViewBinding.adMedia.mediaContent = it

        val vc = it.videoController

        Log.i("TopicsFragment", "hasVideoContent: ${vc.hasVideoContent()}")
        if (vc.hasVideoContent()) {
            vc.videoLifecycleCallbacks = object : VideoController.VideoLifecycleCallbacks() {
                override fun onVideoEnd() {
                    super.onVideoEnd()
                }

            }
        } else {
            adViewBinding.adMedia.visibility = View.GONE
        }
    } ?: run {
        adViewBinding.adMedia.visibility = View.GONE
    }
    adViewBinding.nativeContentViewAdd.setNativeAd(this)
    // Same press feedback as in bindAd: the headline click fires on release.
    adViewBinding.nativeContentViewAdd.setOnTouchListener { v, event ->

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                adViewBinding.nativeContentViewAdd.setBackgroundResource(R.drawable.ad_content_background__pressed)
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                adViewBinding.nativeContentViewAdd.setBackgroundResource(R.drawable.ad_content_background__white)
                // A scroll that starts on the ad ends in a cancel, so only a tap clicks it.
                if (event.action == MotionEvent.ACTION_UP) adViewBinding.adHeadline.performClick()
            }
        }
        false
    }

    // Only the three text assets get the pressed-background listener, because the media view is
    // not in this list.
    listOf(
        adViewBinding.adHeadline,
        adViewBinding.adCallToAction,
        adViewBinding.adBody
    ).forEach {
        it.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    adViewBinding.root.setBackgroundResource(R.drawable.ad_content_background__pressed)
                }
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    adViewBinding.root.setBackgroundResource(R.drawable.ad_content_background__white)
                }
            }
            false
        }
    }

}


/**
 * Binds the small layout with the same six assets as bindAd, assigning and filling them inside let
 * on the small NativeAdView.
 */
fun NativeAd.populateNativeAdView(adViewBinding: AdContentSmallBinding) {
    val adView = adViewBinding.nativeContentViewAdSmall
    adView.let {
        it.headlineView = adViewBinding.adHeadline
        it.imageView = adViewBinding.contentAdImage
        it.callToActionView = adViewBinding.contentAdCallToAction
        it.bodyView = adViewBinding.contentAdBody
        it.advertiserView = adViewBinding.contentAdAdvertiser
        it.iconView = adViewBinding.contentAdLogo

        (it.headlineView as TextView).text = headline
        icon?.let { icon ->
            (it.iconView as ImageView).setImageDrawable(icon.drawable)
        }
        images.firstOrNull()?.let { img ->
            (it.imageView as ImageView).setImageDrawable(img.drawable)

        }
        callToAction?.let { cta ->
            (it.callToActionView as TextView).text = cta
        }
        body?.let { str ->
            (it.bodyView as TextView).text = str
        }
        advertiser?.let { str ->
            (it.advertiserView as TextView).text = str
        }

        adViewBinding.nativeContentViewAdSmall.setNativeAd(this)
    }

    // In this function the container listener sits on the binding root, and it restores
    // ad_content_background__regular rather than ad_content_background__white.
    adViewBinding.root.setOnTouchListener { v, event ->

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                adViewBinding.root.setBackgroundResource(R.drawable.ad_content_background__pressed)
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                adViewBinding.root.setBackgroundResource(R.drawable.ad_content_background__regular)
                // A scroll that starts on the ad ends in a cancel, so only a tap clicks it.
                if (event.action == MotionEvent.ACTION_UP) adViewBinding.adHeadline.performClick()
            }
        }
        false
    }

    // These asset listeners change the same root background as the container listener, so pressing
    // an asset or the container highlights the same view.
    arrayOf(
        adViewBinding.adHeadline,
        adViewBinding.contentAdImage,
        adViewBinding.contentAdCallToAction,
        adViewBinding.contentAdBody,
        adViewBinding.contentAdAdvertiser,
        adViewBinding.contentAdLogo
    ).forEach {
        it.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    adViewBinding.root.setBackgroundResource(R.drawable.ad_content_background__pressed)
                }
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    adViewBinding.root.setBackgroundResource(R.drawable.ad_content_background__regular)
                }
            }
            false
        }
    }
}
