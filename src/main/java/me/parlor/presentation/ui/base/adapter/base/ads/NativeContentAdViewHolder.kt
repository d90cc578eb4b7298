package me.parlor.presentation.ui.base.adapter.base.ads

import androidx.recyclerview.widget.RecyclerView
import me.parlor.databinding.AdContentBinding

/**
 * The list row that holds a native content ad; the screen fills the binding's views with the ad.
 */
class NativeContentAdViewHolder(binding: AdContentBinding) : RecyclerView.ViewHolder(binding.root)
