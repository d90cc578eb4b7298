package me.parlor.util.ui.ad;

import com.google.android.gms.ads.LoadAdError;

/**
 * A full-screen ad that could not be loaded, with the SDK's reason.
 */
public class LoadAdException extends Exception {

    public LoadAdException(LoadAdError error) {
        super(error.getMessage());
    }
}
