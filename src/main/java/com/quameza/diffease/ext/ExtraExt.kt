package com.quameza.diffease.ext

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

/**
 * Generic extension to retrieve dynamically typed parcelables that
 * may not have been marked as nullable.
 */
inline fun <reified T : Parcelable> Intent.parcelable(key: String): T? {
    // From API 33 the typed overload is used. Older releases fall back to the untyped overload,
    // with T inferred from the return type.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableExtra(key, T::class.java)
    } else {
        getParcelableExtra(key)
    }
}

/**
 * Generic extension to retrieve dynamically typed parcelables that
 * may not have been marked as nullable.
 */
inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? {
    // This uses the same API 33 split as the Intent variant, applied to Bundle.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(key, T::class.java)
    } else {
        getParcelable(key)
    }
}
