/*
 * Optional hooks held by holders and adapters; each callback does nothing and lifecycleOwner stays
 * null unless overridden.
 */
package com.quameza.diffease.base

import androidx.lifecycle.LifecycleOwner

/**
 * An observer of DiffList callbacks.
 */
abstract class ListObserver<TModel> {

    open val lifecycleOwner: LifecycleOwner?
        get() = null

    open fun onSelectionChanged(itemsCount: Int) = Unit

    open fun onItemClicked(item: TModel) = Unit

    open fun onActionClicked(item: TModel) = Unit
}
