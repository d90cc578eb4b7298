/*
 * Wraps a function so that calls through the wrapper are throttled in the given scope. The first
 * call starts a delayed job, and calls made during the wait only replace the stored argument. When
 * the delay ends, the job forwards whichever argument arrived last.
 */
package me.parlor.util.extentions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object ScheduleUtils {

    // Forwards only the most recent value, at most once per interval.
    @Suppress("UNCHECKED_CAST")
    fun <T> throttleLatest(
        intervalMs: Long = 300L,
        coroutineScope: CoroutineScope,
        destinationFunction: (T) -> Unit
    ): (T) -> Unit {
        var throttleJob: Job? = null
        var latestParam: T? = null
        return { destinationFunctionParam: T ->
            latestParam = destinationFunctionParam
            // With a 300 ms interval, calls at 0, 100 and 200 ms produce one call at 300 ms with
            // the 200 ms argument. A call after that job completes starts a new one.
            if (throttleJob == null || throttleJob?.isCompleted == true) {
                throttleJob = coroutineScope.launch {
                    delay(intervalMs)
                    // latestParam is set before any launch, so this cast sees a passed-in value,
                    // never the initial null.
                    destinationFunction(latestParam as T)
                }
            }
        }
    }
}
