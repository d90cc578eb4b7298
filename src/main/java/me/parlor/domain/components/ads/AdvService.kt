/*
 * Supplies the AdRequest.Builder that BaseAddService builds and loads for each banner, and gives
 * getNativeAds its own implementation; the constructor's user goes to the base class, which hands
 * it back here.
 */
package me.parlor.domain.components.ads

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.NativeAd
import io.reactivex.Single
import java.util.Calendar
import javax.inject.Inject

class AdvService @Inject constructor(adsUser: IAdvUser) : BaseAddService(adsUser) {

    override fun getAdBuilder(context: Context, adsUser: IAdvUser): AdRequest.Builder {
        // A null age counts as zero, so the calendar is not shifted.
        val age = if (adsUser.age == null) 0 else adsUser.age!!
        val currentYear = Calendar.getInstance()
        currentYear.add(Calendar.YEAR, -age)

        val adRequestBuilder = AdRequest.Builder()

        return adRequestBuilder
    }

    override fun getNativeAds(nativeAdsType: NativeAdsType, context: Context, keyAds: String): Single<NativeAd> {
        return Single.just(null)
    }

}
