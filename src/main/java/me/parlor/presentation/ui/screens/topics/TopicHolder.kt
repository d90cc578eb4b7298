/*
 * Renders one list row of up to two topic cards, left and right; each card is shown and made
 * clickable when its model exists, and hidden when it is null.
 */
package me.parlor.presentation.ui.screens.topics

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import me.parlor.databinding.ItemTopicsCardBinding
import me.parlor.presentation.ui.base.adapter.listeners.OnItemClickListener
import me.parlor.presentation.ui.widget.topics.TopicView
import me.parlor.repositoriy.api.models.CategoryApiModel

class TopicHolder(
    val binding: ItemTopicsCardBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        leftModel: CategoryApiModel?,
        rightModel: CategoryApiModel?,
        onItemClickListener: OnItemClickListener<CategoryApiModel>?
    ) {
        bindModelToView(binding.topicLeft, leftModel, onItemClickListener)
        bindModelToView(binding.topicRight, rightModel, onItemClickListener)
    }

    /**
     * A null model hides the card with GONE, not INVISIBLE, so it takes no layout space and the
     * row shows only the other card.
     */
    private fun bindModelToView(
        view: TopicView,
        model: CategoryApiModel?,
        onItemClickListener: OnItemClickListener<CategoryApiModel>?
    ) {
        if (model != null) {
            view.visibility = View.VISIBLE
            view.apply(model)
            // The lambda captures the listener passed in at bind time, so a listener set on the
            // adapter later reaches this card only after it is bound again; a null listener makes
            // taps do nothing.
            view.setOnClickListener { onItemClickListener?.onItemClicked(it, model) }
        } else
            view.visibility = View.GONE
    }
}
