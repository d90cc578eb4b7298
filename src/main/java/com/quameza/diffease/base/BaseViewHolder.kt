package com.quameza.diffease.base

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Abstraction to implement view holder that can bind particular model object.
 */
abstract class BaseViewHolder<TModel>(
    binding: ViewBinding,
    open val callback: ListObserver<TModel>? = null
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Resolved through itemView on each access, so it always matches the context the holder's view
     * was inflated with.
     */
    protected val context: Context
        get() = itemView.context

    protected fun getColor(@ColorRes colorId: Int): Int {
        return ContextCompat.getColor(context, colorId)
    }

    protected fun getString(@StringRes textId: Int): String {
        return context.getString(textId)
    }

    /**
     * Current item model.
     */
    var model: TModel? = null

    /**
     * Bind model and logic to holder with saved states.
     *
     * @param current - current item.
     * @param payloads - current item payloads.
     */
    open fun bind(current: TModel, payloads: MutableList<Any>) {
        // Stored before the payload check so that an override handling payloads can read the
        // current model.
        this.model = current
        // A non-empty payload list means a partial update, so the full bind is skipped and only
        // the model is replaced.
        if (payloads.isEmpty()) {
            bind(current)
        }
    }

    /**
     * Bind model and logic to holder.
     *
     * @param current - current item.
     */
    open fun bind(current: TModel) {
        this.model = current
    }

    /**
     * Invoke when view holder attach to adapter.
     */
    open fun onAttach() = Unit

    /**
     * Invoke when view holder detach from adapter.
     */
    open fun onDetach() = Unit
}
