/*
 * Gives view models a coroutine scope that runs on the IO dispatcher, plus an RxJava disposable
 * container, and tears both down in onCleared. Every coroutine launched from a subclass is a child
 * of one parent job, so a single cancel stops them all.
 */
package me.parlor.presentation.ui.base

import android.util.Log
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class BaseViewModel : ViewModel(), CoroutineScope {

    val TAG = "BaseViewModel"

    private val parentJob: CompletableJob = Job()

    /**
     * This is a getter, so reading exceptionHandler, which is declared below, works once
     * construction has finished.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + parentJob + exceptionHandler

    /**
     * Uncaught exceptions from coroutines in this scope end up here and are only printed.
     */
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    protected val compositeDisposable = CompositeDisposable()

    override fun onCleared() {
        parentJob.cancel()
        // clear() disposes the current subscriptions but leaves the container usable.
        compositeDisposable.clear()
        super.onCleared()
    }

    /**
     * A null throwable logs nothing.
     */
    protected fun processError(throwable: Throwable?, tag: String = TAG) {
        throwable?.let { Log.e(tag, "processError", it) }
    }
}
