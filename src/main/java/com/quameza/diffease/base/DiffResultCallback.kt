package com.quameza.diffease.base

import androidx.recyclerview.widget.DiffUtil

/**
 * Compares an old list with a new one for [DiffUtil]; an index past the end of a list compares as null.
 */
abstract class DiffResultCallback<TOld, TNew>(
    private val oldItems: List<TOld>,
    private val newItems: List<TNew>,
) : DiffUtil.Callback() {

    abstract fun compareItems(oldItem: TOld?, newItem: TNew?): Boolean

    abstract fun compareContent(oldItem: TOld?, newItem: TNew?): Boolean

    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        compareItems(oldItems.getOrNull(oldItemPosition), newItems.getOrNull(newItemPosition))

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        compareContent(oldItems.getOrNull(oldItemPosition), newItems.getOrNull(newItemPosition))
}
