/*
 * Tracks how many activities are started and not yet stopped. The app is logged as entering the
 * foreground when that count leaves zero and as going to the background when it returns to zero.
 */
package me.parlor.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

/**
 * Follows the app's activities and logs when the app comes to the foreground and when it leaves it.
 */
class ActivityLifecycleHandler(private val application: Application) : Application.ActivityLifecycleCallbacks {

    /**
     * Count of activities between onStart and onStop.
     */
    private var startedActivities = 0

    override fun onActivityStarted(activity: Activity) {
        // Post-increment compares the old value, so only the step from 0 to 1 logs. When one
        // activity opens another, the new one starts (1 to 2) before the old one stops (2 to 1),
        // so nothing is logged.
        if (startedActivities++ == 0) {
            Log.i(TAG, "${application.packageName} in the foreground")
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // Pre-decrement compares the new value, so only the step from 1 to 0 logs.
        if (--startedActivities == 0) {
            Log.i(TAG, "${application.packageName} in the background")
        }
    }

    /**
     * The remaining callbacks do not affect the count and do nothing.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit

    companion object {
        private const val TAG = "ActivityLifecycle"
    }
}
