/*
 * Turns network failures into a long toast about being offline. The throwable overload tells the
 * caller whether it treated the error: it returns true only when it showed the toast, so the
 * caller can fall back to its own handling otherwise.
 */
package me.parlor.util;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.parse.ParseException;

import java.io.IOException;

import me.parlor.R;
import me.parlor.app.ParlorApp;

public final class ErrorHelper {

    public static boolean showInternetConnectionError(@NonNull Throwable throwable) {
        if (throwable instanceof IOException) {
            showInternetConnectionError();
            return true;
        }
        // Parse SDK errors count as connection failures only when their direct cause is an
        // IOException. Any other ParseException returns false.
        if (throwable instanceof ParseException && ((ParseException) throwable).getCause() instanceof IOException) {
            showInternetConnectionError();
            return true;
        }
        return false;
    }

    public static void showInternetConnectionError() {
        // Uses the application context from ParlorApp, so this can be called without an Activity.
        Context context = ParlorApp.get().getApplicationContext();
        Toast.makeText(context, context.getString(R.string.error_internet_connection_offline), Toast.LENGTH_LONG).show();
    }
}
