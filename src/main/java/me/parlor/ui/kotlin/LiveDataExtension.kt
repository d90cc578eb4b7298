/*
 * Observer helpers for LiveData; the Event-based ones pass on what getContentIfNotHandled returns
 * and skip null content.
 */
package me.parlor.ui.kotlin

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

fun <T> MutableLiveData<Event<T>>.observeEvent(owner: LifecycleOwner, block: (T) -> Unit) {
    observe(owner, Observer { it?.getContentIfNotHandled()?.let(block) })
}

/**
 * Unlike observeEvent, block is called on every change, with null when the value or its content is
 * null.
 */
fun <T> MutableLiveData<Event<T>>.observeEventNullable(owner: LifecycleOwner, block: (T?) -> Unit) {
    observe(owner, Observer { block.invoke(it?.getContentIfNotHandled()) })
}

fun <T> MutableLiveData<Event<T>>.observeOnceEvent(owner: LifecycleOwner, block: (T) -> Unit) {
    var observer: Observer<Event<T>>? = null
    val onceObserver = Observer<Event<T>> {
        it.getContentIfNotHandled()?.let(block)
        // The observer removes itself after its first dispatch following registration, even when
        // that dispatch yielded no content.
        observer?.let(::removeObserver)
    }
    // Only set after registering, so a value dispatched during observe() does not remove it
    observe(owner, onceObserver)
    observer = onceObserver
}

/**
 * Null values are dropped, so observer never receives null.
 */
fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner, Observer {
        if (it != null) {
            observer.invoke(it)
        }
    })
}
