/*
 * Forwards one-to-one call and microphone permission events to analytics and measures how long a
 * call lasts. Microphone events go to the dashboard home-page tracker, while call events go to the
 * call tracker, with starts tagged "1to1". trackCallStarted must come before trackCallFinished for
 * a duration to be reported.
 */
package me.parlor.presentation.ui.screens.call.direct

import androidx.lifecycle.ViewModel
import java.time.Duration
import java.time.Instant
import javax.inject.Inject
import me.parlor.analytics.domain.di.CallAnalyticsUseCase
import me.parlor.analytics.domain.di.DashboardAnalyticsUseCase

class DirectCallViewModel @Inject constructor(
    private val analytics: DashboardAnalyticsUseCase,
    private val callAnalyticsUseCase: CallAnalyticsUseCase,
) : ViewModel() {

    /**
     * Set only by trackCallStarted and never cleared, so a finish without a prior start reports
     * nothing and repeated finishes each report a growing duration.
     */
    private var callStartTime: Instant? = null

    fun trackMicrophoneRequestViewed() {
        analytics.homePageTracker.trackMicrophoneRequestViewed()
    }

    fun trackSystemMicrophoneAllowed() {
        analytics.homePageTracker.trackSystemMicrophoneAllowed()
    }

    fun trackSystemMicrophoneDeclined() {
        analytics.homePageTracker.trackSystemMicrophoneDeclined()
    }

    fun trackCallRequestedViewed() {
        callAnalyticsUseCase.callTracker.trackCall1to1RequestViewed()
    }

    fun trackCallRequested() {
        callAnalyticsUseCase.callTracker.trackCall1to1Requested()
    }

    fun trackCallAccepted() {
        callAnalyticsUseCase.callTracker.trackCall1to1RequestAccepted()
    }

    fun trackCallDeclined() {
        callAnalyticsUseCase.callTracker.trackCall1to1RequestDeclined()
    }

    fun trackCallStarted() {
        callStartTime = Instant.now()
        callAnalyticsUseCase.callTracker.trackCallStarted("1to1")
    }

    fun trackCallFinished() {
        callStartTime?.let {
            // Whole seconds, truncated: a call lasting 65.9 s is reported as "65".
            val duration = Duration.between(it, Instant.now()).toSeconds()
            callAnalyticsUseCase.callTracker.trackCallFinished(duration.toString())
        }
    }

    fun trackCallMuted() {
        callAnalyticsUseCase.callTracker.trackCallMuted()
    }
}
