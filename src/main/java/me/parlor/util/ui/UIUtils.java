/*
 * Small view helpers. One installs a toolbar as the action bar, with an up arrow except on the
 * dashboard or a task root. One colors a swipe-refresh spinner, and two turn a two-letter country
 * code into a flag emoji.
 */
package me.parlor.util.ui;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Locale;

import me.parlor.R;
import me.parlor.presentation.ui.screens.dashboard.DashboardActivity;

public class UIUtils {

    private static final String TAG = "UIUtils";

    /**
     * The toolbar must be non-null, because the log line reads its menu. The back arrow is added
     * only for activities that are neither the dashboard nor the root of their task, and pressing
     * it acts like the back key.
     */
    public static void setUpToolbar(AppCompatActivity activity, Toolbar toolbar) {

        Log.d(TAG, "setUpToolbar: " + activity + " \ttoolbar: " + toolbar.getMenu().size());
        activity.setSupportActionBar(toolbar);
        if (activity.getSupportActionBar() != null) {
            ActionBar actionBar = activity.getSupportActionBar();
            if (activity instanceof DashboardActivity || activity.isTaskRoot()) {
                return;
            }
            actionBar.setHomeAsUpIndicator(R.drawable.md_nav_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(view -> activity.onBackPressed());
        }

    }

    public static void setUpSwipeRefresh(Context activity, SwipeRefreshLayout swipeRefreshLayout) {
        Log.d(TAG, "setUpSwipteToRfresh: ");
        // The spinner cycles through these six colors in order.
        swipeRefreshLayout.setColorSchemeColors(
                ResourcesCompat.getColor(activity.getResources(), R.color.palette_purple_1, null),
                ResourcesCompat.getColor(activity.getResources(), R.color.palette_purple_3, null),
                ResourcesCompat.getColor(activity.getResources(), R.color.palette_purple_5, null),
                ResourcesCompat.getColor(activity.getResources(), R.color.orange, null),
                ResourcesCompat.getColor(activity.getResources(), R.color.orange_1, null),
                ResourcesCompat.getColor(activity.getResources(), R.color.palette_purple_3, null));
    }

    // Maps the two country letters to Unicode regional indicator symbols (flag emoji)
    public static String localeToEmoji(Locale locale) {
        // Expects two uppercase A–Z letters. For "US", 'U' is 0x55 and 0x55 - 0x41 + 0x1F1E6 =
        // 0x1F1FA, while 'S' gives 0x1F1F8. An empty country makes codePointAt throw.
        String countryCode = locale.getCountry();
        int firstLetter = Character.codePointAt(countryCode, 0) - 0x41 + 0x1F1E6;
        int secondLetter = Character.codePointAt(countryCode, 1) - 0x41 + 0x1F1E6;
        return new String(Character.toChars(firstLetter)) +
                new String(Character.toChars(secondLetter));
    }

    /**
     * Same letter mapping, followed by a space and the country name in the default display
     * language. For example, "DE" gives the flag emoji followed by " Germany" on an English
     * device.
     */
    public static String localeToEmojyContry(String countryCode) {

        Locale locale = new Locale(Locale.ENGLISH.getLanguage(), countryCode);

        int firstLetter = Character.codePointAt(countryCode, 0) - 0x41 + 0x1F1E6;
        int secondLetter = Character.codePointAt(countryCode, 1) - 0x41 + 0x1F1E6;
        return new String(Character.toChars(firstLetter)) +
                new String(Character.toChars(secondLetter)) + " " + locale.getDisplayCountry();


    }


}
