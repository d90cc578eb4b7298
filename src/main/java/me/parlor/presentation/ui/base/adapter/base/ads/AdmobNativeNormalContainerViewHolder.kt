package me.parlor.presentation.ui.base.adapter.base.ads

import androidx.recyclerview.widget.RecyclerView
import me.parlor.ui.databinding.AdmobNativeNormalContainerBinding

/**
 * The list row that holds a native ad; the screen loads the ad into the binding's container.
 */
class AdmobNativeNormalContainerViewHolder(binding: AdmobNativeNormalContainerBinding) :
    RecyclerView.ViewHolder(binding.root)
