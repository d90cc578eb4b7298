/*
 * Represents an image file on disk with a known extension, built either by copying a content Uri
 * into the cache directory or by wrapping an app-owned file. Both factories derive the extension
 * from a MIME subtype, falling back to image/jpeg. getLocalImageSize reads pixel dimensions
 * without decoding the bitmap.
 */
package me.parlor.domain.data.entity

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileOutputStream
import kotlin.io.use

class LocalImage(private val file: File, private val extensionOverride: String? = null) {
    /**
     * Without an override, this takes the text after the last dot, so /cache/local_image123.jpeg
     * gives jpeg; with no dot, lastIndexOf returns -1 and the whole path comes back.
     */
    val extension: String get() = extensionOverride ?:
        file.absolutePath.substring(file.absolutePath.lastIndexOf(".") + 1)
    val path: String get() = file.absolutePath

    fun getLocalImageSize(): IntArray {
        val dimensions = IntArray(2)

        val options = BitmapFactory.Options().apply {
            // Bounds-only decoding fills outWidth and outHeight without allocating pixels.
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeFile(file.absolutePath, options)

        // Index 0 holds the width and index 1 the height.
        dimensions[0] = options.outWidth
        dimensions[1] = options.outHeight

        return dimensions
    }

    companion object {
        /**
         * Copies the content behind [uri] into a temporary file in the app's cache directory.
         */
        fun fromExternalFile(context: Context, uri: Uri, fallbackMimeType: String = "image/jpeg"): LocalImage {
            val mimeType: String = context.contentResolver.getType(uri) ?: fallbackMimeType
            // The subtype after the slash becomes the extension, so image/png gives png.
            val extension: String = mimeType.substring(mimeType.lastIndexOf("/") + 1)

            // The !! throws if the resolver returns no stream, and use closes the input even on
            // the return inside.
            context.contentResolver.openInputStream(uri)!!.use { input ->
                val file = File.createTempFile("local_image", ".$extension", context.cacheDir)
                FileOutputStream(file).use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val read = input.read(buffer)
                        // End of stream is -1, and only the bytes actually read are written.
                        if (read == -1) break
                        output.write(buffer, 0, read)
                    }
                    output.flush()
                }

                return LocalImage(file)
            }
        }

        /**
         * file - File in internal app directory
         */
        fun fromInternalFile(context: Context, file: File, fallbackMimeType: String = "image/jpeg"): LocalImage {
            // The extension is mapped to a MIME type and back, so a jpg file reports jpeg.
            val mimeType: String =  MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension) ?: fallbackMimeType
            val extension: String = mimeType.substring(mimeType.lastIndexOf("/") + 1)

            return LocalImage(file, extension)
        }
    }
}
