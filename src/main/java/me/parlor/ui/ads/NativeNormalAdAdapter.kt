/*
 * Feeds NativeAdAdapterItem rows into a RecyclerView. Each row is inflated from the native-ad
 * container binding, whose root view is asked to refresh its ad with the item's adMobId. Diffing
 * treats items with the same adMobKey as the same row and redraws a row only when its adMobId
 * changes. Setting isShowAd to false hides every row without dropping the submitted list.
 */
package me.parlor.ui.ads

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import me.parlor.domain.model.ads.NativeAdAdapterItem
import me.parlor.ui.databinding.AdmobNativeNormalContainerBinding

class NativeNormalAdAdapter @Inject constructor() :
    ListAdapter<NativeAdAdapterItem, NativeNormalAdAdapter.ViewHolder>(DIFF_CALLBACK) {
    var isShowAd: Boolean = true
        set(value) {
            field = value
            // A full rebind is forced because the item count changes without a new list
            // submission, which DiffUtil cannot detect.
            notifyDataSetChanged()
        }

    /**
     * Reports zero while hidden. The list kept by ListAdapter is untouched, so setting the flag
     * true again shows the same items.
     */
    override fun getItemCount(): Int = if (isShowAd) super.getItemCount() else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdmobNativeNormalContainerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    inner class ViewHolder(val binding: AdmobNativeNormalContainerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(nativeAdAdapterItem: NativeAdAdapterItem) {
            // Every bind refreshes the container with the item's ID, so a recycled holder reloads
            // for its new item.
            binding.root.refreshAd(nativeAdAdapterItem.adMobId)
        }
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<NativeAdAdapterItem> =
            object : DiffUtil.ItemCallback<NativeAdAdapterItem>() {
                override fun areItemsTheSame(
                    oldItem: NativeAdAdapterItem, newItem: NativeAdAdapterItem
                ): Boolean {
                    // Identity is adMobKey while content is adMobId. Two items with the same key
                    // but different IDs count as one row that changed, so the row is rebound
                    // rather than moved or inserted.
                    return oldItem.adMobKey == newItem.adMobKey
                }

                override fun areContentsTheSame(
                    oldItem: NativeAdAdapterItem, newItem: NativeAdAdapterItem
                ): Boolean {
                    return oldItem.adMobId == newItem.adMobId
                }
            }
    }
}
