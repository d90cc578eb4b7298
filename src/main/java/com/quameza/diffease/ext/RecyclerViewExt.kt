package com.quameza.diffease.ext

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Position of the first visible item, or [RecyclerView.NO_POSITION] without a linear layout. */
fun RecyclerView.firstPosition(): Int =
    (layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION

@JvmName("firstPositionOf")
fun firstPosition(recyclerView: RecyclerView): Int = recyclerView.firstPosition()

/**
 * Scrolls smoothly to [position]; from further than [smoothRange] items away it first jumps to
 * [smoothRange] items before it, so the smooth part stays short.
 */
fun scrollToPositionWithSmooth(recyclerView: RecyclerView, position: Int, smoothRange: Int) {
    val first = recyclerView.firstPosition()
    if (first != RecyclerView.NO_POSITION && kotlin.math.abs(first - position) > smoothRange) {
        recyclerView.scrollToPosition(if (first > position) position + smoothRange else position - smoothRange)
    }
    recyclerView.smoothScrollToPosition(position)
}
