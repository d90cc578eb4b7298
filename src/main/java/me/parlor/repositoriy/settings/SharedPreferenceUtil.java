/*
 * Static helpers that read and write single values in the "Parlor" SharedPreferences file, with
 * each public pair tied to one key constant through the typed private helpers. Every write opens
 * the file, puts one value and applies it, and every read falls back to a fixed default: an empty
 * string for strings, false for booleans and 0 for ints and longs. The email, password and
 * interstitial counter keys match those in PreferenceStorage, so values written here are read
 * there and the reverse.
 */
package me.parlor.repositoriy.settings;

import android.content.Context;
import android.content.SharedPreferences;

@Deprecated
public class SharedPreferenceUtil {

    public static final String TIME_CURRENT = "TIME_CURRENT";
    public static final String TOPIC_WEB_RTC_DURATION = "topic_web_rtc_duration";
    public static final String TOPIC_WEB_RTC_START = "topic_web_rtc_start";
    public static final String PARLOR = "Parlor";
    public static final String EMAIL_TAG = "email";
    /**
     * Private, unlike the other keys, so callers reach the password value only through
     * writePassword and getPassword.
     */
    private static final String PASSWORD_TAG = "passwod";
    public static final String TOKEN_FCM = "token_fcm";
    public static final String INTERSTITIAL_COUNTER = "interstitial_counter";
    public static final String NOTIFICATION_AUTOACCEPT = "NOTIFICATION_AUTOACCEPT";

    private static String getFromSharedPref(String key, Context context) {
        // Missing keys come back as an empty string, while PreferenceStorage returns null for the
        // same email and password keys.
        return context.getSharedPreferences(PARLOR, Context.MODE_PRIVATE).getString(key, "");
    }

    private static void writeStringSharedPref(String key, String value, Context ctx) {
        SharedPreferences sharedPreferences = ctx.getSharedPreferences(PARLOR, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    private static void writeIntSharedPref(String key, int value, Context ctx) {
        SharedPreferences sharedPreferences = ctx.getSharedPreferences(PARLOR, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    private static void writeLongSharedPref(String key, long value, Context ctx) {
        SharedPreferences sharedPreferences = ctx.getSharedPreferences(PARLOR, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    private static boolean getBoolSharedPref(String key, Context context) {
        return context.getSharedPreferences(PARLOR, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    private static int getIntSharedPref(String key, Context context) {
        return context.getSharedPreferences(PARLOR, Context.MODE_PRIVATE).getInt(key, 0);
    }

    private static long getLongSharedPref(String key, Context context) {
        // Longs default to 0, so a topic time that was never written reads as 0.
        return context.getSharedPreferences(PARLOR, Context.MODE_PRIVATE).getLong(key, 0);
    }

    /**
     * Shares the counter key with PreferenceStorage; both read 0 before anything has been written.
     */
    public static void writeInterstitialCounter(Context ctx, int value) {
        writeIntSharedPref(INTERSTITIAL_COUNTER, value, ctx);
    }

    public static int getInterstitialCounter(Context ctx) {
        return getIntSharedPref(INTERSTITIAL_COUNTER, ctx);
    }

    /**
     * TIME_CURRENT, TOPIC_WEB_RTC_DURATION and TOPIC_WEB_RTC_START each hold one long that is
     * stored and returned as given; no conversion or unit is applied here.
     */
    public static void writeTopicCurrTime(Context ctx, long value) {
        writeLongSharedPref(TIME_CURRENT, value, ctx);
    }

    public static long getTopicCurrTime(Context ctx) {
        return getLongSharedPref(TIME_CURRENT, ctx);
    }

    public static void writeTopicWebRtcTime(Context ctx, long value) {
        writeLongSharedPref(TOPIC_WEB_RTC_DURATION, value, ctx);
    }

    public static long getTopicWebRtcTime(Context ctx) {
        return getLongSharedPref(TOPIC_WEB_RTC_DURATION, ctx);
    }

    public static void writeTopicWebRtcStartTime(Context ctx, long value) {
        writeLongSharedPref(TOPIC_WEB_RTC_START, value, ctx);
    }

    public static long getTopicWebRtcStartTime(Context ctx) {
        return getLongSharedPref(TOPIC_WEB_RTC_START, ctx);
    }

    public static void writeEmail(Context context, String email) {
        writeStringSharedPref(EMAIL_TAG, email, context);
    }

    public static String getEmail(Context context) {
        return getFromSharedPref(EMAIL_TAG, context);
    }

    public static void writePassword(Context context, String password) {
        writeStringSharedPref(PASSWORD_TAG, password, context);
    }

    public static String getPassword(Context context) {
        return getFromSharedPref(PASSWORD_TAG, context);
    }

    public static void writeFcmToken(Context context, String token) {
        writeStringSharedPref(TOKEN_FCM, token, context);
    }

    public static String getFcmToken(Context context) {
        return getFromSharedPref(TOKEN_FCM, context);
    }

    /**
     * Overwrites both values with empty strings in two separate apply() calls instead of removing
     * them, so afterwards getEmail here returns "" and PreferenceStorage.getEmail also returns ""
     * rather than null.
     */
    public static void clearAuthData(Context context) {
        writePassword(context, "");
        writeEmail(context, "");
    }

}
