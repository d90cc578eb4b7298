/*
 * Lets a fragment or activity get a picture from any camera or gallery app, re-encode it as a JPEG
 * file and report it through OnImagePickerCallback. openCameraOrGallery first checks the camera
 * permission. If it is missing, it only asks for the permission, so the caller must call again
 * once it is granted. If it is granted, openImageProvider launches one chooser with
 * PICK_PICTURE_CODE, and the host must pass its result to onActivityResult. The shared
 * currentPhotoPath links the two steps: it is set each time createImageFile runs and is read when
 * the result has no data uri.
 */
package me.parlor.util.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import me.parlor.R
import me.parlor.domain.data.entity.UrlModel

/**
 * This class provide you to get images from MediaStore or Camera
 */
class ImagePicker {
    /**
     * Holds the path of the last file made by createImageFile, which may be the camera target or a
     * re-encoded copy. Reading it before any file exists throws, and onActivityResult's catch
     * turns that into onImageError.
     */
    lateinit var currentPhotoPath: String
    private var onImagePickerCallback: OnImagePickerCallback? = null

    fun setOnImagePickerCallback(onImagePickerCallback: OnImagePickerCallback?) {
        this.onImagePickerCallback = onImagePickerCallback
    }

    private fun checkPermission(context: Context): Boolean {
        val cameraPermission = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.CAMERA
        )
        return cameraPermission == PackageManager.PERMISSION_GRANTED
    }

    private fun requestPermission(activity: Activity) {
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.CAMERA),
            PERMISSION_REQUEST_CODE
        )
    }

    /**
     * The fragment's startActivityForResult is used, so the picker result is delivered to the
     * fragment rather than its activity.
     */
    fun openCameraOrGallery(fragment: Fragment) {
        if (checkPermission(fragment.requireContext())) {
            openImageProvider(fragment.requireContext(), fragment::startActivityForResult)
        } else {
            // The permission result goes to the activity under PERMISSION_REQUEST_CODE, and
            // nothing here reopens the picker afterwards.
            requestPermission(fragment.requireActivity())
        }
    }

    fun openCameraOrGallery(activity: Activity) {
        if (checkPermission(activity)) {
            openImageProvider(activity, activity::startActivityForResult)
        } else {
            requestPermission(activity)
        }
    }

    fun onActivityResult(
        context: Context,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Other request codes and cancelled results are ignored, so a host can forward every
        // result here unfiltered.
        if (requestCode != PICK_PICTURE_CODE || resultCode != Activity.RESULT_OK) return
        try {
            // The gallery hands back the picture's uri; the camera wrote to currentPhotoPath.
            val picked = data?.data ?: Uri.fromFile(File(currentPhotoPath))
            // The !! turns a null bitmap into an exception, so it reaches onImageError along with
            // decode and IO failures.
            val bitmap = getBitmapFromGallery(picked, context)!!
            // Creating this file also moves currentPhotoPath to the copy.
            val cropFile = createImageFile(context, isCrop = true)
            // The whole decoded bitmap is written as a JPEG at quality 100.
            writeBitmap(cropFile, bitmap, Bitmap.CompressFormat.JPEG, 100)
            onImagePickerCallback?.onImageCropped(UrlModel(Uri.fromFile(cropFile)))
        } catch (e: Exception) {
            onImagePickerCallback?.onImageError()
        }
    }

    private fun addIntentsToList(
        context: Context,
        list: MutableList<Intent>,
        intent: Intent
    ): MutableList<Intent> {
        // Each matching activity gets its own copy of the intent, pinned to its package, so the
        // chooser lists every app separately and keeps extras such as EXTRA_OUTPUT.
        val resInfo = context.packageManager.queryIntentActivities(intent, 0)
        for (resolveInfo in resInfo) {
            val packageName = resolveInfo.activityInfo.packageName
            val targetedIntent = Intent(intent)
            targetedIntent.setPackage(packageName)
            list.add(targetedIntent)
        }
        return list
    }

    private fun openImageProvider(context: Context, startActivityForResult: (Intent, Int) -> Unit) {
        val gallaryIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        // Determine Uri of camera image to save.
        var intentList = mutableListOf<Intent>()
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // A target file is made only if some app can capture images. If creating it fails, the
        // camera intent is still offered but without EXTRA_OUTPUT.
        if (cameraIntent.resolveActivity(context.packageManager) != null) {
            // Create the File where the photo should go
            var photoFile: File? = null
            try {
                photoFile = createImageFile(context)
            } catch (ex: IOException) {
                // Error occurred while creating the File
            }
            photoFile?.let {
                // The authority must match a FileProvider declared by the app that covers the
                // pictures directory, otherwise getUriForFile throws here uncaught.
                val photoURI = FileProvider.getUriForFile(
                    context,
                    context.packageName + ".provider",
                    it
                )
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            }
        }

        intentList = addIntentsToList(context, intentList, cameraIntent)
        intentList = addIntentsToList(context, intentList, gallaryIntent)

        // When no app handles either intent, nothing is launched and no callback fires.
        if (intentList.isNotEmpty()) {
            // The last entry becomes the chooser's target and the rest become initial intents. For
            // [camera, galleryA, galleryB], galleryB is the target and [camera, galleryA] are
            // listed first.
            val chooser = Intent.createChooser(
                intentList.removeAt(intentList.size - 1),
                context.getString(R.string.choose_image_source)
            )


            chooser.putExtra(
                Intent.EXTRA_INITIAL_INTENTS,
                intentList.toTypedArray()
            )
            startActivityForResult(chooser, PICK_PICTURE_CODE)
        }

    }

    @Throws(IOException::class)
    private fun getCameraPictureFile(context: Context): File {
        return File.createTempFile(
            "temp_photo",
            ".jpg",
            tempImageDirectory(context)
        )
    }

    private fun tempImageDirectory(context: Context): File {
        return File(
            context.cacheDir,
            "EasyImage"
        )
            .also {
                if (!it.exists()) {
                    it.mkdirs()
                }
            }
    }

    @Throws(IOException::class)
    private fun getBitmapFromGallery(selectedImage: Uri, context: Context): Bitmap? {
        val bitmap: Bitmap?
        if (Build.VERSION.SDK_INT < 28) {
            bitmap = MediaStore.Images.Media.getBitmap(
                context.contentResolver,
                selectedImage
            )
        } else {
            val source: ImageDecoder.Source =
                ImageDecoder.createSource(context.contentResolver, selectedImage)
            bitmap = ImageDecoder.decodeBitmap(source)
        }
        return bitmap
    }


    @Throws(IOException::class)
    private fun createImageFile(context: Context, isCrop: Boolean = false): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        // This can be null when external storage is unavailable, and createTempFile then falls
        // back to the default temporary directory.
        val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile inserts random characters between the prefix and ".jpg", so two files
        // made in the same second still get distinct names.
        return File.createTempFile(
            "JPEG_${timeStamp}_${if (isCrop) "cropped_" else ""}",
            /* prefix */
            ".jpg",
            /* suffix */
            storageDir /* directory */
        ).apply {
            // Save a file: path for use with ACTION_VIEW intents
            currentPhotoPath = absolutePath
        }
    }

    interface OnImagePickerCallback {
        fun onImagePicked(imageFile: File, cropFile: File)
        /**
         * Receives the uri of the re-encoded JPEG written in onActivityResult.
         */
        fun onImageCropped(urlModel: UrlModel)
        fun onImageError()
    }

    companion object {
        /**
         * Hosts must match this code themselves in their permission result handling.
         */
        private const val PERMISSION_REQUEST_CODE = 200

        const val PICK_PICTURE_CODE = 7712
    }
}
