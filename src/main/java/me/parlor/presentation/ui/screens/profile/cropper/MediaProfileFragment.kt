/*
 * Lets a profile screen take a photo or pick one from the gallery, crop it, and pass the cropped
 * file to the subclass through onImageCropped. For the camera, showMediaPicker first creates an
 * empty JPEG and keeps its content URI in currentPhotoUri. It then asks for the CAMERA permission,
 * and the camera is launched to write into that URI only after the permission is granted. Gallery
 * picks go straight to openCropper, which both paths share. currentPhotoUri is saved and restored
 * with the instance state, so it is still set when the camera result comes back after the fragment
 * is recreated.
 */
package me.parlor.presentation.ui.screens.profile.cropper

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import com.afollestad.materialdialogs.MaterialDialog
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import java.io.File
import java.io.IOException
import java.time.Instant
import me.parlor.R
import me.parlor.presentation.ui.screens.profile.BaseProfileFragment
import me.parlor.presentation.ui.widget.media_selector.MediaSelectorDialog

abstract class MediaProfileFragment : BaseProfileFragment() {

    abstract fun onImageCropped(uri: Uri)

    /**
     * Set only in the camera branch and read later by the permission and camera callbacks, so it
     * must be set before the permission request is launched.
     */
    private var currentPhotoUri: Uri? = null

    private var mediaSelectorDialog: MediaSelectorDialog? = null

    /**
     * The launchers are registered as property initializers, during construction, because
     * registerForActivityResult must be called before the fragment reaches the created state.
     */
    private val cameraResult = registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
        if (isSuccess) {
            currentPhotoUri?.let { openCropper(it) }
        }
    }

    /**
     * A denial does not end the flow: the rationale dialog can launch this same request again, and
     * the result comes back to this callback.
     */
    private val cameraRuntimePermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            cameraResult.launch(currentPhotoUri)
        } else {
            showCameraPermissionRationaleDialog()
        }
    }

    private val galleryResult = registerForActivityResult(ActivityResultContracts.GetContent()) {
        // GetContent yields null when the user backs out without choosing, so nothing is cropped
        // in that case.
        it ?: return@registerForActivityResult
        openCropper(it)
    }

    private val cropImage = registerForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
            // On failure the error is only logged, and onImageCropped is not called.
            val uriFilePath = result.getUriFilePath(requireContext(), true)
            if (uriFilePath != null) {
                onImageCropped("file://$uriFilePath".toUri())
            }
        } else {
            Log.e("newAuth_UI", "cropImage: ", result.error)
        }
    }

    private fun openCropper(uri: Uri) {
        val cropImageOptions = CropImageOptions()
        cropImage.launch(CropImageContractOptions(uri, cropImageOptions))
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Restoring only a non-null value keeps any URI that was already set from being cleared by
        // an empty bundle.
        savedInstanceState?.getParcelable<Uri>(KEY_CAMERA_IMAGE_URI)?.let {
            currentPhotoUri = it
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(KEY_CAMERA_IMAGE_URI, currentPhotoUri)
        super.onSaveInstanceState(outState)
    }

    fun showMediaPicker() {
        mediaSelectorDialog = MediaSelectorDialog.newInstance().apply {
            setOnCameraClick {
                // If the file cannot be created, the failure becomes null here, the camera is not
                // started and the selector stays open.
                val uri = createImageFile(requireContext()).getOrNull()
                if (uri != null) {
                    currentPhotoUri = uri
                    cameraRuntimePermission.launch(Manifest.permission.CAMERA)
                    mediaSelectorDialog?.dismiss()
                }
            }

            setOnGalleryClick {
                galleryResult.launch("image/*")
                mediaSelectorDialog?.dismiss()
            }
        }
        mediaSelectorDialog?.show(childFragmentManager, "MediaSelectorDialog")
    }

    private fun openAppSettings(context: Context) {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", context.packageName, null)
        }
        context.startActivity(intent)
    }

    private fun showCameraPermissionRationaleDialog() {
        val context = requireContext()
        // This is true after an ordinary denial, so the user is offered another request. It is
        // false once the system no longer shows the prompt, and then the app's settings page is
        // the only way left to grant the permission.
        if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.CAMERA)) {
            MaterialDialog.Builder(context)
                .title("Camera permission")
                .content("Camera permission is required to take a photo")
                .positiveText(context.getString(R.string.ok))
                .onPositive { _, _ ->
                    cameraRuntimePermission.launch(Manifest.permission.CAMERA)
                }
                .negativeText(context.getString(R.string.cancel))
                .onNegative { dialog, _ ->
                    dialog.dismiss()
                }.show()
        } else {
            openAppSettings(context)
        }
    }

    // Creates a temp JPEG in the app's external pictures dir and returns its content URI
    private fun createImageFile(context: Context?) = kotlin.runCatching {
        val imageFileName = Instant.now().toString()

        context?.let {
            // This returns null when shared storage is unavailable, which leads to the IOException
            // below.
            val cacheDir: File? = it.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            if (cacheDir != null) {
                val albumFile = File.createTempFile("${imageFileName}_", ".jpg", cacheDir)
                // The authority must match a FileProvider declared for this package; otherwise
                // getUriForFile throws, and runCatching turns that into a failure.
                return@runCatching FileProvider.getUriForFile(it, it.packageName + ".provider", albumFile)
            }
        }
        // This is also reached when context is null.
        throw IOException("Cache directory not found")
    }

    companion object {
        const val TAG = "CropperFragment"
        /**
         * The same key is used to save and to restore currentPhotoUri.
         */
        private const val KEY_CAMERA_IMAGE_URI = "cameraImageUri"
    }
}
