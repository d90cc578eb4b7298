/*
 * Implements UserScope with a cancellable scope whose SupervisorJob keeps one failing coroutine
 * from cancelling the others, and whose handler logs uncaught errors. stop cancels the scope and
 * init rebuilds it, so init must follow stop before new launches run.
 */
package me.parlor.domain.components.user.scope

import android.util.Log

import java.util.concurrent.Executors

import javax.inject.Inject

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

class UserScopeRep @Inject constructor() : UserScope{
    private val tag = javaClass.simpleName
    private val exceptionHandler by lazy {
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                Log.e(tag, "UserScopeRep: ${exception.message}")
            }
        }
    }

    /**
     * Each call builds a fresh SupervisorJob, so a scope rebuilt by init is independent of the
     * cancelled one.
     */
    private fun createScope() = object : CoroutineScope {
        override val coroutineContext = SupervisorJob()
    } + exceptionHandler

    private var scope = createScope()
    /**
     * Created once and never replaced by init, so single-thread launches from every scope share
     * this one thread.
     */
    private val singleThreadDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    override val isActive get() = scope.isActive

    override fun init() {
        // An active scope is kept as is, so its running coroutines are not lost.
        if (!isActive) {
            scope = createScope()
        }
        Log.i(tag, "$tag initialized")
    }

    override fun lunchInSingleThread(content: suspend CoroutineScope.() -> Unit) = scope.launch(singleThreadDispatcher) { content() }

    override fun launch(coroutineContext: CoroutineContext, content: suspend CoroutineScope.() -> Unit) =
        scope.launch(coroutineContext) { content() }

    override fun stop() {
        // Cancels the SupervisorJob and with it every coroutine launched from this scope.
        scope.cancel()
        Log.i(tag, "stop scope")
    }
}
