/*
 * A DialogFragment with two buttons that run the camera and gallery actions set by the caller.
 * Both actions do nothing by default.
 */
package me.parlor.presentation.ui.widget.media_selector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import me.parlor.databinding.DialogMediaSelectorBinding

/**
 * Asks where a photo comes from: the camera or the gallery.
 */
class MediaSelectorDialog : DialogFragment() {

    /**
     * The actions live in plain fields rather than the arguments bundle, so a dialog the system
     * recreates starts again with the empty defaults.
     */
    private var onCameraClick: () -> Unit = {}
    private var onGalleryClick: () -> Unit = {}

    fun setOnCameraClick(action: () -> Unit) {
        onCameraClick = action
    }

    fun setOnGalleryClick(action: () -> Unit) {
        onGalleryClick = action
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogMediaSelectorBinding.inflate(inflater, container, false).apply {
            // The listeners read the fields at click time, so an action set after the view was
            // created is still the one that runs.
            btnCamera.setOnClickListener { onCameraClick() }
            btnGallery.setOnClickListener { onGalleryClick() }
        }.root

    companion object {
        @JvmStatic
        fun newInstance(): MediaSelectorDialog = MediaSelectorDialog()
    }
}
