/*
 * Stores a device user-agent string in a static field for later use, trying the WebSettings
 * default first and creating a WebView as a fallback.
 */
package me.parlor.util;

import android.content.Context;
import android.util.AndroidRuntimeException;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class ServiceUtil {

    private static final String TAG = "ServiceUtil";

    /**
     * Stays null until initUserAgent succeeds once. A run where both attempts fail leaves the
     * earlier value in place.
     */
    public static String userAgent;

    public static void initUserAgent(Context context) {
        try {
            userAgent = WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            try {
                WebView wv = new WebView(context);
                userAgent = wv.getSettings().getUserAgentString();
            } catch (AndroidRuntimeException e2) {

            }
        }
    }

}
