// Stand-in for the Google Mobile Ads SDK (ads are not served here): no ad is ever served; every load answers "no fill", as the SDK does.
package com.google.android.gms.ads;

public class VideoOptions {
    final boolean startMuted;

    private VideoOptions(boolean startMuted) { this.startMuted = startMuted; }

    public static class Builder {
        private boolean startMuted = true;

        public Builder setStartMuted(boolean startMuted) { this.startMuted = startMuted; return this; }

        public VideoOptions build() { return new VideoOptions(startMuted); }
    }
}
