/*
 * Builds a coroutine scope whose uncaught failures go to the given handler instead of crashing the
 * process.
 */
package me.parlor.analytics.util

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.plus
import kotlin.coroutines.CoroutineContext

fun createScope(
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
    errorHandler: ((CoroutineContext, Throwable) -> Unit)
): CoroutineScope {
    // The later SupervisorJob replaces the plain Job that CoroutineScope adds, so one failing
    // child does not cancel its siblings.
    return CoroutineScope(dispatcher) +
            CoroutineExceptionHandler(errorHandler) +
            SupervisorJob()
}
