/*
 * Returns a MediatorLiveData that copies the source's value only after the source has stayed quiet
 * for duration milliseconds. Each new emission cancels the pending delayed copy.
 */
package me.parlor.util.extentions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun <T> LiveData<T>.debounce(duration: Long = 300L): MediatorLiveData<T> {
    val debouncedLiveData = MediatorLiveData<T>()
    var debounceJob: Job? = null
    debouncedLiveData.addSource(this) { value ->
        debounceJob?.cancel()
        debounceJob = CoroutineScope(Dispatchers.Main).launch {
            delay(duration)
            runCatching {
                // The source's current value is read when the delay ends. With the 300 ms default,
                // emissions at 0, 100 and 250 ms give one update at 550 ms.
                debouncedLiveData.value = this@debounce.value
            }
        }
    }
    return debouncedLiveData
}
