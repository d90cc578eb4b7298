/*
 * Supplies the pages of the friends screen, with one FriendsTabFragment per FriendsTab constant in
 * enum order. A user flagged as a celebrity sees every tab, while other users see only the first
 * two constants.
 */
package me.parlor.presentation.ui.screens.favorite;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import me.parlor.R;
import me.parlor.app.ParlorApp;

class TabsAdapter extends FragmentPagerAdapter {

    /**
     * Page count for non-celebrity users. It covers the first two FriendsTab constants.
     */
    private static final int SHORT_TABS = 2;

    private final Context context;
    private final boolean showFollowers;

    public TabsAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
        // Read once when the adapter is built, so a later change to the user's flag does not
        // change the page count of this adapter.
        showFollowers = ParlorApp.get().getAppComponent().currentUserManager().getUser().isCelebrity();
    }

    @Override
    public Fragment getItem(int position) {
        // The position indexes FriendsTab.values(), so the enum's declaration order sets the tab
        // order. getCount must never exceed the number of constants.
        return FriendsTabFragment.newInstance(FriendsTab.values()[position]);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        FriendsTab friendsTab = FriendsTab.values()[position];

        switch (friendsTab) {
            case ALL:     return context.getString(R.string.all);
            case FAVORITES: return context.getString(R.string.favorites);
            case FOLLOWERS: return context.getString(R.string.followers);
            // Any constant without its own title falls back to the ALL title.
            default:         return context.getString(R.string.all);
        }
    }

    @Override
    public int getCount() {
        if (showFollowers) {
            return FriendsTab.values().length;
        } else {
            return SHORT_TABS;
        }
    }
}
