package me.parlor.domain.components.analytics;

public interface IAnalyticsTracker {

    /**
     * Records that the user opened the screen or room with this name; a null name is skipped.
     */
    void trackActivity(String name);
}
