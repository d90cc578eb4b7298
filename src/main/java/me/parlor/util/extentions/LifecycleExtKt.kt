/*
 * Launches a block in the owner's lifecycleScope. The block starts each time the lifecycle reaches
 * the given state, is cancelled when the lifecycle drops below that state, and starts again on the
 * next return. Exceptions are logged instead of being rethrown, and the two shortcuts only fix the
 * state to CREATED or RESUMED.
 */
package me.parlor.util.extentions

import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun LifecycleOwner.subscribeOn(state: Lifecycle.State = Lifecycle.State.STARTED, block: suspend CoroutineScope.() -> Unit): Job {
    return lifecycleScope.launch(CoroutineExceptionHandler { _, throwable -> Log.e("Error", "LifecycleOwner.subscribeOn", throwable) }) {
        // The returned Job belongs to this outer launch, so cancelling it stops the repeating too.
        lifecycle.repeatOnLifecycle(state, block)
    }
}

fun LifecycleOwner.subscribeOnCreate(block: suspend CoroutineScope.() -> Unit) = subscribeOn(Lifecycle.State.CREATED, block)

fun LifecycleOwner.subscribeOnResume(block: suspend CoroutineScope.() -> Unit) = subscribeOn(Lifecycle.State.RESUMED, block)
