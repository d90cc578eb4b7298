/*
 * Reports whether this activity currently holds the given runtime permission by comparing its
 * check result with PERMISSION_GRANTED.
 */
package me.parlor.util.extentions

import android.app.Activity
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

fun Activity.isPermissionGranted(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permission) ==
            PackageManager.PERMISSION_GRANTED
}
