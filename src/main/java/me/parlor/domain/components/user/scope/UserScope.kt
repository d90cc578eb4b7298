/*
 * Contract for a restartable coroutine scope tied to the user, with launch helpers.
 */
package me.parlor.domain.components.user.scope

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

interface UserScope {
    val isActive: Boolean

    fun init()
    fun lunchInSingleThread(content: suspend CoroutineScope.() -> Unit): Job
    /**
     * Defaults to the IO dispatcher when no context is given.
     */
    fun launch(coroutineContext: CoroutineContext = Dispatchers.IO, content: suspend CoroutineScope.() -> Unit): Job
    fun stop()
}
