/*
 * Gives ViewModels a coroutine scope on the Default dispatcher whose jobs share one parent Job,
 * cancelled in onCleared; uncaught failures are only printed.
 */
package me.parlor.ui.kotlin

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class CoroutineScopedViewModel : ViewModel(), CoroutineScope {

    private val parentJob = Job()
    private val exceptionHandler = CoroutineExceptionHandler { _, error ->
        error.printStackTrace()
    }
    override val coroutineContext
        get() = Dispatchers.Default + parentJob + exceptionHandler

    override fun onCleared() {
        // Once cancelled, the job stays cancelled, so coroutines launched afterwards are cancelled
        // at once.
        parentJob.cancel()
    }
}
