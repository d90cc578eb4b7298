/*
 * Builds a fresh list holding the collection's elements in iteration order.
 */
package me.parlor.util.extentions

fun <T> Collection<T>.copyOf(): List<T> {
    return mutableListOf<T>().also { it.addAll(this) }
}

fun <T> Collection<T>.mutableCopyOf(): MutableList<T> {
    return mutableListOf<T>().also { it.addAll(this) }
}
