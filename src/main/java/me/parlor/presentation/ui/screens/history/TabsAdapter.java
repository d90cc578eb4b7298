/*
 * Feeds a fragment pager one page per HistoryTab constant, mapping a page position to the constant
 * at that ordinal. Each page is a TabCallHistoryFragment told which tab it shows, and page titles
 * come from string resources.
 */
package me.parlor.presentation.ui.screens.history;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import me.parlor.R;
import me.parlor.presentation.ui.screens.history.call.TabCallHistoryFragment;

class TabsAdapter extends FragmentPagerAdapter {

    private final Context context;

    public TabsAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {

        // The position indexes values() directly, so 0 is TOPIC and 1 is DIRECT_CALL; an index
        // outside 0..getCount()-1 throws ArrayIndexOutOfBoundsException.
        HistoryTab tab = HistoryTab.values()[position];

        switch (tab) {
            case TOPIC:
            case DIRECT_CALL: { return TabCallHistoryFragment.newInstance(HistoryTab.values()[position]); }
       }

        return TabCallHistoryFragment.newInstance(HistoryTab.values()[position]);
    }

    @Override
    public CharSequence getPageTitle(int position) {

        HistoryTab tab = HistoryTab.values()[position];

        switch (tab) {
            case TOPIC: return context.getString(R.string.history_topick);
            case DIRECT_CALL: return context.getString(R.string.history_call);
        }

        // Reached only if a HistoryTab constant without a case here is added.
        return null;
    }

    @Override
    public int getCount() {
        return HistoryTab.values().length;
    }

}
