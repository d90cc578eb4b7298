package me.parlor.analytics.domain.provider

import android.content.Context
import android.util.Log
import javax.inject.Inject
import me.parlor.analytics.data.model.AnalyticsEvent

/**
 * The Amplitude backend. No Amplitude service is reachable here, so each event is written to the
 * log with the user that it belongs to.
 */
class AmplitudeProvider @Inject constructor(private val context: Context) : AnalyticsProvider {

    private var userId: String? = null

    override fun trackEvent(event: AnalyticsEvent) {
        Log.i(TAG, "${context.packageName} user=$userId ${event.name} ${event.params}")
    }

    override fun identify(userId: String) {
        this.userId = userId
    }

    override fun reset() {
        userId = null
    }

    companion object {
        private const val TAG = "AmplitudeProvider"
    }
}
