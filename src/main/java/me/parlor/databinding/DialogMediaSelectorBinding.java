/*
 * Binds a ConstraintLayout dialog with three MaterialTextViews for camera, gallery and title.
 * inflate inflates dialog_media_selector, attaches it to parent only when asked, and hands the
 * root to bind. bind resolves each child by ID and, at the first one missing, throws a
 * NullPointerException carrying that ID's resource name.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import me.parlor.R;

public final class DialogMediaSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView btnCamera;

  @NonNull
  public final MaterialTextView btnGallery;

  @NonNull
  public final MaterialTextView tvTitle;

  private DialogMediaSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView btnCamera, @NonNull MaterialTextView btnGallery,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnGallery = btnGallery;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMediaSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMediaSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so parent contributes only layout params; it is added below
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_media_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMediaSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is btnCamera, btnGallery, tvTitle, and id is reassigned before each search.
    // When btnGallery is missing, the message names btnGallery even if tvTitle is missing too.
    missingId: {
      id = R.id.btnCamera;
      MaterialTextView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnGallery;
      MaterialTextView btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so a wrong root type is reported only when all three
      // children exist.
      return new DialogMediaSelectorBinding((ConstraintLayout) rootView, btnCamera, btnGallery,
          tvTitle);
    }
    // Turns the failing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
