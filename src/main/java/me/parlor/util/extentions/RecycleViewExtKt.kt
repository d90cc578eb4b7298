/*
 * Builds a scroll listener that requests the next page once the last visible row comes within
 * startPagingCount rows of the end of the list.
 */
package me.parlor.util.extentions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

private const val PAGING_START = 5

fun onPagingListener(
    startPagingCount: Int = PAGING_START,
    isLoading: () -> Boolean = { false },
    pagingAction: () -> Unit
) = object : RecyclerView.OnScrollListener() {
    override fun onScrolled(chatRecycler: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(chatRecycler, dx, dy)
        val adapterCount = chatRecycler.adapter?.itemCount ?: 0
        // The RecyclerView must use a LinearLayoutManager or a subclass, or this cast throws.
        val lastItem: Int =
            (chatRecycler.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        // With 20 items and row 15 visible, 20 - 15 = 5 <= 5, so paging fires. The lastItem > 0
        // check skips position 0 and -1, and isLoading suppresses repeated scroll events while a
        // page loads.
        if (!isLoading() && lastItem > 0 && adapterCount - lastItem <= startPagingCount) {
            // The action is posted, so it runs after this scroll callback instead of inside it.
            chatRecycler.post(pagingAction)
        }
    }
}
