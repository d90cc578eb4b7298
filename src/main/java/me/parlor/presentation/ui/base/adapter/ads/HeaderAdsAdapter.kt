/*
 * Shows either no rows or a single native ad row at the top of a list. addAdvertisement stores the
 * ad id and posts one model of view type 0. shouldShowAds(false) clears the id and the list.
 */
package me.parlor.presentation.ui.base.adapter.ads

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.quameza.diffease.base.BaseViewHolder
import com.quameza.diffease.base.DiffEaseAdapter
import com.quameza.diffease.base.IModel
import me.parlor.ui.databinding.AdmobNativeSmallContainerBinding

class HeaderAdsAdapter : DiffEaseAdapter<IModel, BaseViewHolder<IModel>>() {

    private var adMobId: String? = null

    /**
     * The model supplies its own view type, and inflate accepts only 0.
     */
    override fun getItemViewType(position: Int): Int =
        items[position].viewType

    override fun inflate(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        viewType: Int
    ): BaseViewHolder<IModel> {
        return when (viewType) {
            // The ad is refreshed only when the view is created, using the id stored at that time.
            0 -> AdViewHolder(
                AdmobNativeSmallContainerBinding.inflate(inflater, null, false).apply {
                    adMobId?.let { root.refreshAd(it) }
                }
            )
            else -> {
                // Any other view type fails at once.
                throw IllegalArgumentException("Unknown viewType: $viewType")
            }
        }
    }

    fun shouldShowAds(show: Boolean) {
        // Passing true changes nothing, so an ad appears only after addAdvertisement is called.
        if (show) return
        adMobId = null
        update(emptyList(), true)
    }

    fun addAdvertisement(id: String) {
        adMobId = id
        update(
            listOf(
                object : IModel {
                    override val viewType: Int
                        get() = 0
                }
            ),
            true
        )
    }

    /**
     * Adds nothing to BaseViewHolder, so the ad content comes only from the refresh done in
     * inflate.
     */
    private class AdViewHolder(binding: ViewBinding) : BaseViewHolder<IModel>(binding)
}
