package com.quameza.diffease.ext

import androidx.recyclerview.widget.LinearLayoutManager
import com.quameza.diffease.base.BaseViewHolder
import com.quameza.diffease.base.DiffEaseAdapter

/**
 * Force item update with payload
 *
 * [updateFrom] the start index in adapter list
 *
 * [updateTo] passed as the item count of the changed range
 *
 * [payload] is Bundle or other object
 *
 */
fun <
    TModel, TVHolder : BaseViewHolder<TModel>
> DiffEaseAdapter<TModel, TVHolder>.updateByPayload(
    updateFrom: Int = 0,
    updateTo: Int,
    payload: Any
) {
    // The second argument is an item count: updateFrom = 2 and updateTo = 3 change positions 2, 3
    // and 4.
    notifyItemRangeChanged(updateFrom, updateTo, payload)
}

/**
 * Force item update with payload
 *
 * [layoutManager] of recyclerView
 *
 * [payload] is Bundle or other object
 *
 */
fun <TModel, TVHolder : BaseViewHolder<TModel>> DiffEaseAdapter<TModel, TVHolder>.updateByPayload(
    layoutManager: LinearLayoutManager,
    payload: Any
) {
    // The range is taken from completely visible positions only, so partly visible edge items are
    // not part of it.
    val first = layoutManager.findFirstCompletelyVisibleItemPosition()
    val last = layoutManager.findLastCompletelyVisibleItemPosition()
    if (first < 0) return
    notifyItemRangeChanged(
        first,
        last - first + 1,
        payload
    )
}
