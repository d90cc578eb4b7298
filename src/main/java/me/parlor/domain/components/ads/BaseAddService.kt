/*
 * Implements banner setup for IAdvService: each setup call creates an AdView on the layout's
 * context, sets the unit id and a size, adds it to the layout and loads a request built from
 * getAdBuilder, which subclasses supply. The native and prepare hooks do nothing here.
 */
package me.parlor.domain.components.ads

import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

abstract class BaseAddService(protected val adsUser: IAdvUser) : IAdvService {

    override fun prepareNativeAds(context: Context, keyAds: String) {}

    override fun prepareAllAds(context: Context) {}

    override fun setupBanner(layout: RelativeLayout, adUnitID: String) {
        val adView = AdView(layout.context)
        adView.adUnitId = adUnitID
        adView.adSize = AdSize.BANNER
        adView.loadAd(getAdBuilder(layout.context, adsUser).build())
        layout.addView(adView)
    }

    /**
     * Width is MATCH_PARENT and height is the caller's value; unlike setupBanner, the view is
     * added to the layout before its ad loads.
     */
    override fun setupCustomBanner(layout: RelativeLayout, adUnitID: String, adSizeHeight: Int) {
        val adView = AdView(layout.context)
        adView.adUnitId = adUnitID
        adView.adSize = AdSize(ViewGroup.LayoutParams.MATCH_PARENT, adSizeHeight)
        layout.addView(adView)
        adView.loadAd(getAdBuilder(layout.context, adsUser).build())
    }

    /**
     * Called once per setup call, with the layout's context and the user stored by the
     * constructor.
     */
    protected abstract fun getAdBuilder(context: Context, adsUser: IAdvUser): AdRequest.Builder

    companion object {

        const val TAG = "ADDS_SERVICE"
        private const val ADS_IN_CASH_FOR_UPLOAD = 1
        protected var threadExecutor = Schedulers.from(Executors.newSingleThreadExecutor())
        private const val LOAD_AD_COUNT_TO_CASH = 2
    }

}
