/*
 * Wrap suspend blocks with a busy flag in LiveData, posting true before the block and false
 * afterwards, even when it throws.
 */
package me.parlor.ui.kotlin

import androidx.lifecycle.MutableLiveData

suspend inline fun MutableLiveData<Boolean>.withProgress(block: suspend () -> Unit) {
    try {
        // postValue is asynchronous, so a fast block can post true and false before observers run,
        // and they may see only false.
        postValue(true)
        block.invoke()
    } finally {
        postValue(false)
    }
}

suspend inline fun MutableLiveData<Boolean>.withProgress(
    errorLiveData: MutableLiveData<Event<Exception>>,
    block: suspend () -> Unit
) {
    try {
        postValue(true)
        block.invoke()
    } catch (e: Exception) {
        e.printStackTrace()
        errorLiveData.postValue(Event(e))
    } finally {
        postValue(false)
    }
}

suspend inline fun <T> MutableLiveData<Boolean>.withProgressResult(block: suspend () -> T): T {
    return try {
        postValue(true)
        block.invoke()
    } finally {
        postValue(false)
    }
}

fun ignoreExceptions(block: () -> Unit) {
    // Any Throwable from block is caught and the Result is discarded.
    runCatching(block)
}
