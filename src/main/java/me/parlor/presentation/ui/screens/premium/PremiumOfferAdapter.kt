/*
 * Lists purchase offers and keeps a single selection as a set of product ids, so the choice
 * survives list updates while the ids match. select clears the set, adds the chosen id and rebinds
 * every row, so only that row's radio stays checked. A tap on an enabled offer selects it and
 * notifies the observer. selectItem makes the same selection but reports through updateCallback
 * instead.
 */
package me.parlor.presentation.ui.screens.premium

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quameza.diffease.base.BaseViewHolder
import com.quameza.diffease.base.DiffEaseAdapter
import com.quameza.diffease.base.ListObserver
import me.parlor.databinding.ItemPremiumPurchaseBinding
import me.parlor.repositoriy.purchase.PurchaseModel

/**
 * The premium offers with one selected at a time: tapping an enabled offer selects it and tells
 * the observer; selectItem selects one for the user and tells updateCallback.
 */
class PremiumOfferAdapter(
    observer: ListObserver<PurchaseModel>,
    private val updateCallback: (PurchaseModel?) -> Unit
) : DiffEaseAdapter<PurchaseModel, PremiumOfferAdapter.OfferHolder>() {

    init {
        // Stores the observer in the base adapter's field, which the row click reads later.
        this.observer = observer
    }

    /**
     * Holds product ids rather than models, and has at most one entry because select clears it
     * before adding.
     */
    private val selected = mutableSetOf<String>()

    /** The selected offers; at most one. */
    val selection: List<PurchaseModel> get() = items.filter { it.productId in selected }

    fun selectItem(item: PurchaseModel) {
        select(item)
        updateCallback(item)
    }

    fun clearSelection() {
        selected.clear()
        // Rebinds every row so each radio reads the now empty set.
        notifyItemRangeChanged(0, itemCount)
    }

    private fun select(item: PurchaseModel) {
        selected.clear()
        selected.add(item.productId)
        notifyItemRangeChanged(0, itemCount)
    }

    override fun inflate(inflater: LayoutInflater, viewGroup: ViewGroup?, viewType: Int) =
        OfferHolder(ItemPremiumPurchaseBinding.inflate(inflater, viewGroup, false))

    inner class OfferHolder(private val binding: ItemPremiumPurchaseBinding) : BaseViewHolder<PurchaseModel>(binding) {

        override fun bind(current: PurchaseModel) {
            super.bind(current)
            binding.title.text = current.name
            binding.price.text = current.price
            binding.discount.text = current.discount
            binding.discountPercent.text = current.discountPercent
            // An empty discount hides the whole discount group.
            binding.discountGroup.visibility = if (current.discount.isEmpty()) View.GONE else View.VISIBLE
            binding.active.visibility = if (current.isCurrent) View.VISIBLE else View.GONE
            binding.disableLayer.visibility = if (current.isEnable) View.GONE else View.VISIBLE
            binding.radio.isChecked = current.productId in selected
            binding.root.setOnClickListener {
                // A disabled offer ignores taps, while selectItem selects an offer without this
                // check.
                if (!current.isEnable) return@setOnClickListener
                select(current)
                observer?.onItemClicked(current)
            }
        }
    }
}
