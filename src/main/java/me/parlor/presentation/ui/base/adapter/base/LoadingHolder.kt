package me.parlor.presentation.ui.base.adapter.base

import androidx.recyclerview.widget.RecyclerView
import me.parlor.databinding.ItemLoaddingHolderBinding

/**
 * Row shown at the end of the list while the next page loads.
 */
class LoadingHolder(binding: ItemLoaddingHolderBinding) : RecyclerView.ViewHolder(binding.root)
