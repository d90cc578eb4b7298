package me.parlor.util.ui.ad;

import com.google.android.gms.ads.AdError;

/**
 * A loaded full-screen ad that could not be shown, with the SDK's reason.
 */
public class ShowAdException extends Exception {

    public ShowAdException(AdError error) {
        super(error.getMessage());
    }
}
