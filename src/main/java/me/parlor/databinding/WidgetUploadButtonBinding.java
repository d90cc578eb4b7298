/*
 * Binds the upload button layout, a RelativeLayout root holding an avatar image and a take-photo
 * image. bind finds both children by id and exposes them as final fields, and both inflate
 * overloads route through bind.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.parlor.R;

public final class WidgetUploadButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView takePhotoBtn;

  private WidgetUploadButtonBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView takePhotoBtn) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.takePhotoBtn = takePhotoBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetUploadButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetUploadButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params during inflation. If attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.widget_upload_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetUploadButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // avatar is checked first, so if both views are missing the error names avatar. id tracks
    // whichever lookup failed.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.takePhotoBtn;
      ImageView takePhotoBtn = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoBtn == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast throws ClassCastException if the layout
      // root is not a RelativeLayout.
      return new WidgetUploadButtonBinding((RelativeLayout) rootView, avatar, takePhotoBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
