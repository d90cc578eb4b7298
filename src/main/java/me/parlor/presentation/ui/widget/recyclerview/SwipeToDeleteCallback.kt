package me.parlor.presentation.ui.widget.recyclerview

import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swiping a row to the left offers to delete it: the row uncovers a band of [color] with [partName]
 * written on it. Rows whose view type getFilterViewTypes lists cannot be swiped.
 */
abstract class SwipeToDeleteCallback(
    private val partName: String,
    color: Int
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    private val background = Paint().apply { this.color = color }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = android.graphics.Color.WHITE
        textAlign = Paint.Align.RIGHT
    }

    /** View types of the rows that stay in place. */
    open fun getFilterViewTypes(): List<Int> = emptyList()

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if (viewHolder.itemViewType in getFilterViewTypes()) 0 else super.getSwipeDirs(recyclerView, viewHolder)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val item = viewHolder.itemView
        if (dX < 0) {
            c.drawRect(item.right + dX, item.top.toFloat(), item.right.toFloat(), item.bottom.toFloat(), background)
            textPaint.textSize = item.height / 4f
            val margin = item.height / 4f
            c.drawText(partName, item.right - margin, item.top + item.height / 2f + textPaint.textSize / 3, textPaint)
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
