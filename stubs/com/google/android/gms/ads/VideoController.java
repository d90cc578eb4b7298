// Stand-in for the Google Mobile Ads SDK (ads are not served here): no ad is ever served; every load answers "no fill", as the SDK does.
package com.google.android.gms.ads;

public class VideoController {
    private VideoLifecycleCallbacks callbacks;

    public boolean hasVideoContent() { return false; }

    public VideoLifecycleCallbacks getVideoLifecycleCallbacks() { return callbacks; }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) { this.callbacks = callbacks; }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {}
    }
}
