package com.quameza.diffease.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

/**
 * Richer abstraction of adapter that take a part of management of holders and data set updaters
 */
abstract class DiffEaseAdapter<TModel, TVHolder : BaseViewHolder<TModel>> :
    RecyclerView.Adapter<TVHolder>() {

    /**
     * Data container of current list.
     */
    protected val items = mutableListOf<TModel>()

    /**
     * Observer of current adapter.
     */
    var observer: ListObserver<TModel>? = null

    /**
     * Complete implementation that create holder for current [ViewHolder].
     */
    final override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): TVHolder {
        // The inflater is taken from the parent's context so inflated items get the RecyclerView's
        // theme.
        val inflater = LayoutInflater.from(viewGroup.context)
        return inflate(inflater, viewGroup, viewType)
    }

    /**
     * Get update callback.
     *
     * By default using [Adapter].notify method.
     */
    protected open fun getUpdateCallback(): ListUpdateCallback? {
        return null
    }

    /**
     * Specify of differentiator among data items.
     *
     * By default every item is treated as different.
     */
    protected open fun <TInput : TModel> getDiffCallback(
        oldItems: List<TModel>,
        newItems: List<TInput>,
    ): DiffResultCallback<TModel, TInput> {
        // Both checks return false, so the diff treats every old item as removed and every new
        // item as inserted. No moves or changes are reported, and all rows are rebound.
        return object : DiffResultCallback<TModel, TInput>(
            oldItems = oldItems,
            newItems = newItems
        ) {
            override fun compareItems(oldItem: TModel?, newItem: TInput?): Boolean {
                return false
            }

            override fun compareContent(oldItem: TModel?, newItem: TInput?): Boolean {
                return false
            }
        }
    }

    /**
     * Inflate view holders.
     */
    protected abstract fun inflate(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        viewType: Int
    ): TVHolder

    /**
     * Bind current item to holder.
     */
    override fun onBindViewHolder(holder: TVHolder, position: Int) {
        // The position must be within the bounds of items, which always holds after update has
        // dispatched.
        holder.bind(items[position])
    }

    /**
     * Bind current item to with payloads to holder.
     */
    override fun onBindViewHolder(holder: TVHolder, position: Int, payloads: MutableList<Any>) {
        holder.bind(items[position], payloads)
    }

    /**
     * Attach to window and invoke holder callback.
     */
    override fun onViewAttachedToWindow(holder: TVHolder) {
        super.onViewAttachedToWindow(holder)
        holder.onAttach()
    }

    /**
     * Detach from window and invoke holder callback.
     */
    override fun onViewDetachedFromWindow(holder: TVHolder) {
        // The holder is notified before detaching, mirroring attach, where the notification comes
        // after super.
        holder.onDetach()
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * Get count of data items.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Fully update of data source.
     *
     * @param source - new list of data that must be presented on RecyclerView
     * @param detectMoves - detect move status
     */
    fun <TInput : TModel> update(source: List<TInput>, detectMoves: Boolean) {
        // The callback gets the live items list, so the diff must run before the list is cleared.
        // Otherwise the old side would already equal source.
        val result = DiffUtil.calculateDiff(getDiffCallback(items, source), detectMoves)
        items.clear()
        items.addAll(source)
        // The hook runs after items is replaced but before any notification is dispatched.
        onItemsUpdated(source)
        // The custom callback is used when one is supplied, otherwise the adapter's own notify
        // methods. This runs after items is replaced so counts queried by RecyclerView match the
        // new list.
        getUpdateCallback()?.let(result::dispatchUpdatesTo) ?: result.dispatchUpdatesTo(this)
    }

    /**
     * Notify items are updated.
     * You can get useful information about new items.
     */
    protected open fun <TInput : TModel> onItemsUpdated(source: List<TInput>) {}

    /**
     * Item ids are not supported, always returns [RecyclerView.NO_ID].
     */
    override fun getItemId(position: Int) = RecyclerView.NO_ID
}
