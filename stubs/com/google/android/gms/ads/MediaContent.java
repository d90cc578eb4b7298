// Stand-in for the Google Mobile Ads SDK (ads are not served here): no ad is ever served; every load answers "no fill", as the SDK does.
package com.google.android.gms.ads;

public interface MediaContent {
    VideoController getVideoController();

    boolean hasVideoContent();
}
