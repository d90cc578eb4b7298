/*
 * A full-screen dialog fragment that loads one image URL with Glide into a zoomable PhotoView and
 * closes on any tap. newInstance puts the URL in the arguments bundle, onCreate reads it back, and
 * onViewCreated fills the view.
 */
package me.parlor.util.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.github.chrisbanes.photoview.PhotoView;

import me.parlor.R;

public class FullScreenImageDialogFragment extends DialogFragment {
    public static final String ARG_URL = "arg-url";
    public static final String TAG = "full_screen_image_frag";

    private String url;

    /**
     * Keeping the URL in the arguments rather than only in a field lets it be read again when the
     * system recreates the fragment.
     */
    public static FullScreenImageDialogFragment newInstance(String url) {
        FullScreenImageDialogFragment fragment = new FullScreenImageDialogFragment();

        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        Bundle arg = getArguments();
        if (arg != null && arg.containsKey(ARG_URL)) {
            url = arg.getString(ARG_URL);
        } else {
            // Without a URL there is nothing to show, so the dialog dismisses itself. Dismissing
            // with state loss avoids an exception if state was already saved.
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fullscreen_image_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        PhotoView imageView = view.findViewById(R.id.fullscreenImageView);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Taps on the photo, outside the photo, or on the root view all dismiss the dialog.
        imageView.setOnPhotoTapListener((v, x, y) -> dismissAllowingStateLoss());
        imageView.setOnOutsidePhotoTapListener(v -> dismissAllowingStateLoss());

        Glide.with(requireContext())
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);

        view.setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
