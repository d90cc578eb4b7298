/*
 * Switches the dashboard container between tab fragments, using one transaction per change and
 * finding each fragment by a tag built from its position. The chosen fragment is added on first
 * use and shown after that, and every other existing fragment is hidden, so hidden tabs keep their
 * state. currentItem survives recreation only if the host calls saveState when saving state and
 * passes the Bundle back to the constructor.
 */
package me.parlor.presentation.ui.screens.dashboard

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import me.parlor.presentation.ui.screens.chat.list.ChatListFragment
import me.parlor.presentation.ui.screens.favorite.FriendsFragment
import me.parlor.presentation.ui.screens.history.HistoryFragment
import me.parlor.presentation.ui.screens.menu.MenuFragment
import me.parlor.presentation.ui.screens.topics.TopicsFragment

/**
 * The dashboard's five tabs (DashboardActivity.Tab order) in one container: each tab's fragment is
 * made the first time it is shown and kept, hidden, while another tab shows.
 */
class SectionsPagerAdapter(
    private val containerId: Int,
    private val fragmentManager: FragmentManager,
    savedInstanceState: Bundle?
) {

    /** The tab shown last; restored from the saved state after recreation. */
    var currentItem: Int = savedInstanceState?.getInt(KEY_CURRENT_ITEM) ?: 0
        private set

    fun showAtPosition(position: Int) {
        currentItem = position
        val transaction = fragmentManager.beginTransaction()
        // Visits every Tab position, so fragments restored by tag after recreation are reused
        // rather than added twice.
        DashboardActivity.Tab.values().forEachIndexed { index, _ ->
            val fragment = fragmentManager.findFragmentByTag(tag(index))
            when {
                index == position && fragment == null -> transaction.add(containerId, create(index), tag(index))
                index == position -> transaction.show(fragment!!)
                fragment != null -> transaction.hide(fragment)
            }
        }
        // Allows the commit after state was saved, and such a change can be lost if the state is
        // restored later.
        transaction.commitAllowingStateLoss()
    }

    fun saveState(outState: Bundle) {
        outState.putInt(KEY_CURRENT_ITEM, currentItem)
    }

    /**
     * The position indexes Tab.values(), so a position outside the enum throws.
     */
    private fun create(position: Int): Fragment = when (DashboardActivity.Tab.values()[position]) {
        DashboardActivity.Tab.MESSAGES -> ChatListFragment.newInstance()
        DashboardActivity.Tab.HISTORY -> HistoryFragment.newInstance()
        DashboardActivity.Tab.TOPICS -> TopicsFragment.newInstance()
        DashboardActivity.Tab.FRIENDS -> FriendsFragment.newInstance()
        DashboardActivity.Tab.MENU -> MenuFragment.newInstance()
    }

    /**
     * Position 2 gets the tag dashboard_tab_2. Tags follow positions, so reordering Tab would
     * match restored fragments to different tabs.
     */
    private fun tag(position: Int) = "dashboard_tab_$position"

    companion object {
        private const val KEY_CURRENT_ITEM = "dashboard_current_tab"
    }
}
