/*
 * Static lookups that each read one string resource through the given Context and return it as an
 * ad key. AdsMapProvider keys its map with all eight, so a key passed to AdsMapProvider.getAdData
 * must come from these methods to be found. The keys follow the app's resources, so they can
 * differ between resource configurations.
 */
package me.parlor.domain.components.ads;

import android.content.Context;

import me.parlor.R;

public class AdsKeysProvider {

    public static String getNativeKeyMessagesTopScroll(Context context) {
        return context.getString(R.string.messages_top_scroll);
    }

    public static String getNativeKeyWaitMidle(Context context) {
        return context.getString(R.string.wait_middle);
    }

    public static String getNativeKeyMessagesComposse(Context context) {
        return context.getString(R.string.messages_compose);
    }

    public static String getNativeKeyInCallFooter(Context context) {
        return context.getString(R.string.in_call_footer);
    }

    public static String getNativeKeyHomeTopScroll(Context context) {
        return context.getString(R.string.home_top_scroll);
    }

    public static String getNativeKeyHomeFooter(Context context) {
        return context.getString(R.string.home_footer);
    }

    public static String getNativeKeyHistoryTopScroll(Context context) {
        return context.getString(R.string.history_top_scroll);
    }

    public static String getNativeKeyFriendSearch(Context context) {
        return context.getString(R.string.friends_search);
    }
}
