package me.parlor.presentation.ui.screens.chat.list

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A LinearLayoutManager that survives the "inconsistency detected" crash of RecyclerView when the
 * list changes while a layout is running: that layout pass is dropped and the next one draws the list.
 */
open class FixedLinearLayoutManager(
    context: Context,
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Log.e("FixedLinearLayoutManager", "layout skipped", e)
        }
    }

    override fun supportsPredictiveItemAnimations(): Boolean = false
}
