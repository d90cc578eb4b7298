// Stand-in for the Google Mobile Ads SDK (ads are not served here): no ad is ever served; every load answers "no fill", as the SDK does.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {
    /** Initialization completes at once; the one adapter reports that no ads are served here. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        AdapterStatus status = new AdapterStatus() {
            @Override
            public State getInitializationState() { return State.READY; }

            @Override
            public String getDescription() { return "no ads are served here"; }
        };
        InitializationStatus result = () -> Collections.singletonMap("com.google.android.gms.ads.MobileAds", status);
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(result));
    }
}
