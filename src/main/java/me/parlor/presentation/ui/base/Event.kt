/*
 * Wraps a LiveData value so observers act on it at most once, even when LiveData re-delivers the
 * last value. observeEvent unwraps it through getContentIfNotHandled.
 */
package me.parlor.presentation.ui.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class Event<out T : Any>(private val content: T) {
    var hasBeenHandled = false
        private set
    override fun hashCode(): Int {
        return content.hashCode() * 31 + hasBeenHandled.hashCode()
    }

    /**
     * Always false, even for the same instance, so no two events ever compare equal.
     */
    override fun equals(other: Any?): Boolean = false

    /**
     * The first call returns the content and marks it handled. Every later call returns null.
     */
    fun getContentIfNotHandled(): T? = when {
        hasBeenHandled -> null
        else -> {
            hasBeenHandled = true
            content
        }
    }

    /**
     * Returns the content without changing the handled flag.
     */
    fun peekContent() = content
}

fun <T : Any> ViewModel.event() = MutableLiveData<Event<T>>()

fun <T : Any> LiveData<Event<T>>.observeEvent(
    lifecycleOwner: LifecycleOwner,
    observer: (T) -> Unit
) = observe(lifecycleOwner) { event ->
    event.getContentIfNotHandled()?.let { observer(it) }
}
