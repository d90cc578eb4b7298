/*
 * Runs ImageOptimizer on this file, with JPEG output by default, and returns the original file
 * whenever optimization yields null.
 */
package me.parlor.repositoriy.imgur

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import java.io.File

fun File.optimize(
    context: Context,
    configuration: ImageOptimizer.Configuration = ImageOptimizer.Configuration(
        compressFormat = Bitmap.CompressFormat.JPEG
    ),
    flip: Boolean = false
): File = ImageOptimizer.optimize(context, Uri.fromFile(this), configuration, flip) ?: this
