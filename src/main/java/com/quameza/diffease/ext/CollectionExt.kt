package com.quameza.diffease.ext

/**
 * Create mutable copy of original immutable collections.
 */
fun <T> Collection<T>.mutableCopyOf(): MutableList<T> {
    // Produces a new list holding the same element references, so resizing either list leaves the
    // other unchanged.
    return mutableListOf<T>().apply { addAll(this@mutableCopyOf) }
}

/**
 * Checks that both collections have the same size and this one contains every element of [collection].
 */
infix fun <T> Collection<T>.sameContentWith(collection: Collection<T>) =
    size == collection.size && containsAll(collection)
