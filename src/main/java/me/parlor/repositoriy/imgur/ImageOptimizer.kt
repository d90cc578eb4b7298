/*
 * Shrinks, rotates, optionally mirrors and re-encodes an image read through a content URI, then
 * writes the result to a temporary file. optimize runs a fixed pipeline. A bounds-only decode
 * reads the size, and the scale-down factor is split into an integer inSampleSize plus a leftover
 * matrix scale. The EXIF orientation adds a rotation, and a full decode applies both. A second
 * resize pass enforces the min and max sizes, and the bitmap is compressed to disk. One
 * BitmapFactory.Options object carries state between the steps, and the URI is opened three times.
 */
package me.parlor.repositoriy.imgur

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri

import androidx.exifinterface.media.ExifInterface

import java.io.File
import java.io.FileOutputStream

object ImageOptimizer {

    /**
     * maxWidth and maxHeight bound the result, and useMaxScale picks the larger or smaller of the
     * two ratios for shrinking. minWidth and minHeight trigger enlargement, and a zero in either
     * turns that off.
     */
    data class Configuration(
        val compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.WEBP,
        val maxWidth: Float = DEFAULT_MAX_PHOTO_SIZE,
        val maxHeight: Float = DEFAULT_MAX_PHOTO_SIZE,
        val useMaxScale: Boolean = true,
        val quality: Int = DEFAULT_QUALITY,
        val minWidth: Int = DEFAULT_MIN_PHOTO_SIZE,
        val minHeight: Int = DEFAULT_MIN_PHOTO_SIZE
    )

    const val DEFAULT_MAX_PHOTO_SIZE = 1280.0f
    private const val DEFAULT_MIN_PHOTO_SIZE = 100
    private const val DEFAULT_QUALITY = 90

    /**
     * Optimize image with given configuration settings
     */
    @Suppress("unused")
    fun optimize(context: Context,
                 imageUri: Uri,
                 configuration: Configuration,
                 flip: Boolean = false
    ): File? {

        // defining optimal bmOptions.inSampleSize parameter to avoid OOM while decoding
        val bmOptions = decodeBitmapFromUri(context, imageUri)
        val scaleDownFactor = calculateScaleDownFactor(
            bmOptions        = bmOptions,
            useMaxScale      = configuration.useMaxScale,
            maxWidthPixels   = configuration.maxWidth,
            maxHeightPixels  = configuration.maxHeight
        )
        // Example: a 4000x3000 photo with max 1280 gives a factor of 3.125, and inSampleSize
        // becomes 3 and then 2, so the decoder yields 2000x1500 and the matrix supplies the rest.
        setNearestInSampleSize(bmOptions, scaleDownFactor)

        // calculating new matrix for bitmap
        val matrix = calculateImageMatrix(
            context      = context,
            imageUri     = imageUri,
            flip         = flip,
            scaleFactor  = scaleDownFactor,
            bmOptions    = bmOptions
        ) ?: return null

        // calculating new bitmap
        val scaledBitmap = generateNewBitmap(
            context     = context,
            imageUri    = imageUri,
            bmOptions   = bmOptions,
            matrix      = matrix
        ) ?: return null

        // generating new bitmap and saving it as file
        val photoW  = scaledBitmap.width
        val photoH  = scaledBitmap.height

        // calculating scaleUpFactor
        val shouldScaleUp = shouldScaleUp(
            photoW     = photoW,
            photoH     = photoH,
            minWidth   = configuration.minWidth,
            minHeight  = configuration.minHeight
        )

        // Without scale-up this can exceed 1 when useMaxScale is false. For example, 4000x2000
        // decodes to 2560x1280, the factor is 2, and the next step shrinks it to 1280x640.
        val scaleUpFactor = calculateScaleUpFactor(
            photoW            = photoW.toFloat(),
            photoH            = photoH.toFloat(),
            maxWidthPixels    = configuration.maxWidth,
            maxHeightPixels   = configuration.maxHeight,
            minWidth          = configuration.minWidth,
            minHeight         = configuration.minHeight,
            shouldScaleUp     = shouldScaleUp
        )

        // resizing bitmap if needed
        val resizedBitmap = scaleUpBitmapIfNeeded(
            bitmap          = scaledBitmap,
            finalWidth      = finalWidth(photoW.toFloat(), scaleUpFactor),
            finalHeight     = finalHeight(photoH.toFloat(), scaleUpFactor),
            scaleUpFactor   = scaleUpFactor,
            shouldScaleUp   = shouldScaleUp
        )
        // compressAndSaveImage recycles resizedBitmap, so no bitmap from this call stays usable.
        val scaledImagePath = compressAndSaveImage(
            bitmap          = resizedBitmap,
            compressFormat  = configuration.compressFormat,
            quality         = configuration.quality
        ) ?: return null

        return File(scaledImagePath)
    }

    /**
     * Decoding bitmap (inJustDecodeBounds = true) for setting required params
     */
    private fun decodeBitmapFromUri(context: Context, imageUri: Uri): BitmapFactory.Options {
        val bmOptions = BitmapFactory.Options()
        bmOptions.apply {
            // Only outWidth and outHeight are filled in, and no pixel memory is allocated.
            inJustDecodeBounds = true
        }

        // decodeStream consumes the stream, so the later steps each reopen the URI.
        var stream = context.contentResolver.openInputStream(imageUri)

        BitmapFactory.decodeStream(stream, null, bmOptions)

        stream?.close()

        return bmOptions
    }

    /**
     * Calculating optimal inSampleSize for using while decoding bitmap
     */
    private fun calculateScaleDownFactor(
        bmOptions: BitmapFactory.Options,
        useMaxScale: Boolean,
        maxWidthPixels: Float,
        maxHeightPixels: Float
    ): Float {
        val widthRatio = bmOptions.outWidth / maxWidthPixels
        val heightRatio = bmOptions.outHeight / maxHeightPixels
        // true fits both sides inside the max box, while false fits only the smaller side and
        // leaves the other for the later pass.
        val scaleDownFactor = if (useMaxScale) {
            Math.max(widthRatio, heightRatio)
        } else {
            Math.min(widthRatio, heightRatio)
        }
        // Clamped so smaller images are not enlarged here: 800x600 gives 0.625, which becomes 1.
        return if (scaleDownFactor < 1) 1f else scaleDownFactor
    }

    private fun setNearestInSampleSize(bmOptions: BitmapFactory.Options, scaleFactor: Float) {
        bmOptions.apply {
            inJustDecodeBounds = false
            inSampleSize = scaleFactor.toInt()
        }

        // odd sample sizes are rounded down to the nearest power of 2
        if (bmOptions.inSampleSize % 2 != 0) {
            var sampleSize = 1
            // Finds the largest power of two below the value: 3 gives 2, 5 gives 4, and 1 stays 1.
            // Even values such as 6 are kept as they are.
            while (sampleSize * 2 < bmOptions.inSampleSize) {
                sampleSize *= 2
            }
            bmOptions.inSampleSize = sampleSize
        }
    }

    /**
     * Calculating new matrix for bitmap
     */
    private fun calculateImageMatrix(
        context: Context,
        imageUri: Uri,
        flip: Boolean,
        scaleFactor: Float,
        bmOptions: BitmapFactory.Options
    ): Matrix? {
        // A null stream here makes optimize return null.
        val stream = context.contentResolver.openInputStream(imageUri) ?: return null

        val ei = ExifInterface(stream)
        val matrix = Matrix()
        // Only the three rotation values change the matrix, and any other orientation leaves it
        // unrotated.
        when (ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
        }

        // This is the part the integer inSampleSize did not cover: 3.125 / 2 = 1.5625, applied as
        // a 0.64 scale, which turns 2000x1500 into 1280x960.
        val additionalScaleFactor = scaleFactor / bmOptions.inSampleSize
        if (additionalScaleFactor > 1f) {
            val additionalScale = 1f / additionalScaleFactor
            matrix.postScale(additionalScale, additionalScale)
        }

        if (flip) {
            val flipMatrix = Matrix()
            // Posted last, this negates x and mirrors the rotated, scaled image horizontally.
            // createBitmap then shifts the result back into positive coordinates.
            flipMatrix.setValues(floatArrayOf(-1f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 1f))
            matrix.postConcat(flipMatrix)
        }

        stream.close()
        return matrix
    }

    /**
     * Decoding bitmap (inJustDecodeBounds = false) using required params (inSample, matrix)
     * and creating new from previous bitmap with usage of calculated matrix.
     */
    private fun generateNewBitmap(
        context: Context,
        imageUri: Uri,
        bmOptions: BitmapFactory.Options,
        matrix: Matrix
    ): Bitmap? {
        var scaledBitmap: Bitmap? = null
        var stream = context.contentResolver.openInputStream(imageUri)

        try {
            scaledBitmap = BitmapFactory.decodeStream(stream, null, bmOptions)
            scaledBitmap?.let {
                val matrixBitmap =
                    Bitmap.createBitmap(it, 0, 0, it.width, it.height, matrix, true)
                // createBitmap can return the source itself when the matrix changes nothing, so
                // the source is recycled only when a new bitmap was made.
                if (matrixBitmap != scaledBitmap) {
                    it.recycle()
                    scaledBitmap = matrixBitmap
                }
            }
        } catch (e: Throwable) {
            // Any throwable, including running out of memory, is only logged. The method then
            // returns null if decoding failed, or the untransformed decoded bitmap if the
            // transform failed.
            e.printStackTrace()
        } finally {
            stream?.close()
        }
        return scaledBitmap
    }

    private fun scaleUpBitmapIfNeeded(
        bitmap: Bitmap,
        finalWidth: Int,
        finalHeight: Int,
        scaleUpFactor: Float,
        shouldScaleUp: Boolean
    ): Bitmap {
        // Runs when the factor is above 1 as well, so this step can shrink as well as enlarge.
        val scaledBitmap = if (scaleUpFactor > 1f || shouldScaleUp) {
            Bitmap.createScaledBitmap(bitmap, finalWidth, finalHeight, true)
        } else {
            bitmap
        }
        // The input is recycled once replaced, so callers must use only the returned bitmap.
        if (scaledBitmap != bitmap) {
            bitmap.recycle()
        }
        return scaledBitmap
    }

    private fun shouldScaleUp(photoW: Int, photoH: Int, minWidth: Int, minHeight: Int): Boolean {
        if (minWidth != 0 && minHeight != 0) {
            // Either side below its minimum is enough, so 50x200 with minimums of 100 returns
            // true.
            if (photoW < minWidth || photoH < minHeight) {
                return true
            }
        }
        return false
    }

    private fun compressAndSaveImage(
        bitmap: Bitmap,
        compressFormat: Bitmap.CompressFormat,
        quality: Int
    ): String {

        // Every format except PNG, including the WEBP default, gets the .jpg name, but the bytes
        // are still encoded in compressFormat.
        val ending = when (compressFormat) {
            Bitmap.CompressFormat.PNG -> ".png"
            else -> ".jpg"
        }

        // The file goes in the default temp directory with a unique name, and nothing here deletes
        // it.
        val file = File.createTempFile("image", ending)
        val out = FileOutputStream(file)
        bitmap.compress(compressFormat, quality, out)

        out.close()
        bitmap.recycle()
        return file.absolutePath
    }

    private fun calculateScaleUpFactor(
        photoW: Float,
        photoH: Float,
        maxWidthPixels: Float,
        maxHeightPixels: Float,
        minWidth: Int,
        minHeight: Int,
        shouldScaleUp: Boolean
    ): Float {

        var scaleUpFactor = Math.max(photoW / maxWidthPixels, photoH / maxHeightPixels)
        if (shouldScaleUp) {
            // For scale-up the factor is below 1, so dividing enlarges. 50x200 with minimums of
            // 100 picks 0.5 and ends at 100x400. When both sides are small, the smaller ratio
            // lifts both to their minimums.
            scaleUpFactor = if (photoW < minWidth && photoH > minHeight) {
                photoW / minWidth
            } else if (photoW > minWidth && photoH < minHeight) {
                photoH / minHeight
            } else {
                Math.min(photoW / minWidth, photoH / minHeight)
            }
        }
        return scaleUpFactor
    }

    /**
     * The result is truncated, so 1280 / 1.5 gives 853.
     */
    private fun finalWidth(photoW: Float, scaleUpFactor: Float) = (photoW / scaleUpFactor).toInt()

    private fun finalHeight(photoH: Float, scaleUpFactor: Float) = (photoH / scaleUpFactor).toInt()

}
