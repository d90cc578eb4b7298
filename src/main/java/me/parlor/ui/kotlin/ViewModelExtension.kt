/*
 * Helpers on CoroutineScope that create LiveData holders, exposed as read-only or mutable,
 * optionally seeded. The receiver scope itself is never used.
 */
package me.parlor.ui.kotlin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.CoroutineScope

fun <T> CoroutineScope.readonly(initial: T? = null): LiveData<T> {
  return MutableLiveData<T>().apply {
    // A null initial leaves the LiveData unset, so observers receive nothing until the first value
    // is posted.
    if (initial != null) {
      value = initial
    }
  }
}

fun <T> CoroutineScope.mutable(initial: T? = null): MutableLiveData<T> {
  return MutableLiveData<T>().apply {
    if (initial != null) {
      value = initial
    }
  }
}

fun <T> CoroutineScope.event(): MutableLiveData<Event<T>> {
  return MutableLiveData()
}

fun <T> CoroutineScope.eventNullable(): MutableLiveData<Event<T?>> {
  return MutableLiveData()
}
