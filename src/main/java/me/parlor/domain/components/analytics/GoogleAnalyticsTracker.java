/*
 * Sends screen visits to Firebase Analytics as "screen_view" events, with the name stored under
 * "screen_name".
 */
package me.parlor.domain.components.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class GoogleAnalyticsTracker implements IAnalyticsTracker {

    private final FirebaseAnalytics analytics;

    public GoogleAnalyticsTracker(Context context) {
        // The analytics instance is fetched once here and reused for every event.
        this.analytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void trackActivity(String name) {
        if (name == null) {
            return;
        }
        Bundle params = new Bundle();
        params.putString("screen_name", name);
        analytics.logEvent("screen_view", params);
    }
}
