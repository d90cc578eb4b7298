/*
 * Binds the item_text_message_receiver layout and keeps its two image views, inner
 * ConstraintLayout and two text views as public final fields. Instances come only from bind,
 * reached directly or through inflate. bind looks up the five ids in a fixed order and either
 * returns a full binding or throws naming the first absent id.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.parlor.R;

public final class ItemTextMessageReceiverBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the view found under R.id.get_vip_imageView, the only id this binding checks that
   * neither sender binding does.
   */
  @NonNull
  public final AppCompatImageView getVipImageView;

  @NonNull
  public final AppCompatImageView isVipImageView;

  @NonNull
  public final ConstraintLayout textMessageView;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView timeTextView;

  /**
   * Private; every argument has passed bind's null check before this runs.
   */
  private ItemTextMessageReceiverBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView getVipImageView, @NonNull AppCompatImageView isVipImageView,
      @NonNull ConstraintLayout textMessageView, @NonNull AppCompatTextView textView,
      @NonNull AppCompatTextView timeTextView) {
    this.rootView = rootView;
    this.getVipImageView = getVipImageView;
    this.isVipImageView = isVipImageView;
    this.textMessageView = textMessageView;
    this.textView = textView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextMessageReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root takes no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextMessageReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the FrameLayout root that bind casts, not the
    // parent.
    View root = inflater.inflate(R.layout.item_text_message_receiver, parent, false);
    // True requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextMessageReceiverBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    // R.id.get_vip_imageView is checked first, so a layout missing both it and textView reports
    // get_vip_imageView.
    missingId: {
      id = R.id.get_vip_imageView;
      AppCompatImageView getVipImageView = ViewBindings.findChildViewById(rootView, id);
      if (getVipImageView == null) {
        break missingId;
      }

      id = R.id.isVip_imageView;
      AppCompatImageView isVipImageView = ViewBindings.findChildViewById(rootView, id);
      if (isVipImageView == null) {
        break missingId;
      }

      id = R.id.text_message_view;
      ConstraintLayout textMessageView = ViewBindings.findChildViewById(rootView, id);
      if (textMessageView == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.time_textView;
      AppCompatTextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException for any other root type.
      return new ItemTextMessageReceiverBinding((FrameLayout) rootView, getVipImageView,
          isVipImageView, textMessageView, textView, timeTextView);
    }
    // The name comes from the root's resources, so the message shows the resource name instead of
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
