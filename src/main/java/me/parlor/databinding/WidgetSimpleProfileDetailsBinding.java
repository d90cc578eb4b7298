/*
 * Binds the profile-details widget layout by finding one image view, three UploadButtonWidget
 * instances and a progress bar by id, then exposing them as final fields. Both inflate overloads
 * build the view tree and pass it to bind, so bind is the one place where every view is found and
 * checked. A binding object exists only if all five views were present.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.parlor.R;
import me.parlor.presentation.ui.widget.profile.UploadButtonWidget;

/**
 * Instances come only from bind, which throws before construction if any view is missing, so no
 * public field is ever null on a built instance.
 */
public final class WidgetSimpleProfileDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView profileDetailsProfileImageView;

  @NonNull
  public final UploadButtonWidget uploadBtn1;

  @NonNull
  public final UploadButtonWidget uploadBtn2;

  @NonNull
  public final UploadButtonWidget uploadBtn3;

  @NonNull
  public final ProgressBar widgetProfileDetailsPb;

  private WidgetSimpleProfileDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView profileDetailsProfileImageView, @NonNull UploadButtonWidget uploadBtn1,
      @NonNull UploadButtonWidget uploadBtn2, @NonNull UploadButtonWidget uploadBtn3,
      @NonNull ProgressBar widgetProfileDetailsPb) {
    this.rootView = rootView;
    this.profileDetailsProfileImageView = profileDetailsProfileImageView;
    this.uploadBtn1 = uploadBtn1;
    this.uploadBtn2 = uploadBtn2;
    this.uploadBtn3 = uploadBtn3;
    this.widgetProfileDetailsPb = widgetProfileDetailsPb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static WidgetSimpleProfileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSimpleProfileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root, and attaching is done
    // separately; passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.widget_simple_profile_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSimpleProfileDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path, with id still holding
    // the id that was not found. Reaching the return means all five views were found.
    missingId: {
      id = R.id.profile_details_profile_image_view;
      ImageView profileDetailsProfileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsProfileImageView == null) {
        break missingId;
      }

      id = R.id.uploadBtn1;
      UploadButtonWidget uploadBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (uploadBtn1 == null) {
        break missingId;
      }

      id = R.id.uploadBtn2;
      UploadButtonWidget uploadBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (uploadBtn2 == null) {
        break missingId;
      }

      id = R.id.uploadBtn3;
      UploadButtonWidget uploadBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (uploadBtn3 == null) {
        break missingId;
      }

      id = R.id.widget_profile_details_pb;
      ProgressBar widgetProfileDetailsPb = ViewBindings.findChildViewById(rootView, id);
      if (widgetProfileDetailsPb == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new WidgetSimpleProfileDetailsBinding((FrameLayout) rootView,
          profileDetailsProfileImageView, uploadBtn1, uploadBtn2, uploadBtn3,
          widgetProfileDetailsPb);
    }
    // For example, if uploadBtn2 is absent, id is R.id.uploadBtn2 here and the message carries its
    // full resource name, and the views already found are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
