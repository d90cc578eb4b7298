/*
 * Compresses a bitmap into a file in the given format and quality, closing the stream afterwards.
 */
@file:JvmName("ImagePickerKt")

package me.parlor.util.ui

import android.graphics.Bitmap
import java.io.File

internal fun writeBitmap(
    file: File,
    bitmap: Bitmap,
    format: Bitmap.CompressFormat,
    quality: Int
) = file.outputStream().use { out ->
    bitmap.compress(format, quality, out)
    out.flush()
    out.close()
}
