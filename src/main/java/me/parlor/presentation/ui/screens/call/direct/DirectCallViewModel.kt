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
     * Null until trackCallStarted runs; while null, trackCallFinished sends nothing.
     */
    private var callStartTime: Instant? = null

    fun trackMicrophoneRequestViewed() {
        analytics.getHomePageTracker().trackMicrophoneRequestViewed()
    }

    fun trackSystemMicrophoneAllowed() {
        analytics.getHomePageTracker().trackSystemMicrophoneAllowed()
    }

    fun trackSystemMicrophoneDeclined() {
        analytics.getHomePageTracker().trackSystemMicrophoneDeclined()
    }

    fun trackCallRequestedViewed() {
        callAnalyticsUseCase.getCallTracker().trackCall1to1RequestViewed()
    }

    fun trackCallRequested() {
        callAnalyticsUseCase.getCallTracker().trackCall1to1Requested()
    }

    fun trackCallAccepted() {
        callAnalyticsUseCase.getCallTracker().trackCall1to1RequestAccepted()
    }

    fun trackCallDeclined() {
        callAnalyticsUseCase.getCallTracker().trackCall1to1RequestDeclined()
    }

    fun trackCallStarted() {
        callStartTime = Instant.now()
        callAnalyticsUseCase.getCallTracker().trackCallStarted("1to1")
    }

    fun trackCallFinished() {
        // The start time is not cleared here, so a second finish measures from the same start.
        callStartTime?.let {
            // Whole seconds, truncated: a 90.7 s call is reported as "90".
            val duration = Duration.between(it, Instant.now()).toSeconds()
            callAnalyticsUseCase.getCallTracker().trackCallFinished(duration.toString())
        }
    }

    fun trackCallMuted() {
        callAnalyticsUseCase.getCallTracker().trackCallMuted()
    }
}
