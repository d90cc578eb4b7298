/*
 * Holds typed references to the five named children of the item_photo_message_sender layout, so
 * callers avoid repeated id lookups. Both inflate overloads funnel into bind, which is the only
 * place an instance is built. bind checks each child in a fixed order and either returns a
 * complete object or throws, naming the first absent id.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.parlor.R;

public final class ItemPhotoMessageSenderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView isVipImageView;

  @NonNull
  public final ConstraintLayout textMessageView;

  @NonNull
  public final AppCompatTextView timeTextView;

  /**
   * Private so every instance comes from bind, which has already ruled out null for each argument.
   */
  private ItemPhotoMessageSenderBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatImageView isVipImageView,
      @NonNull ConstraintLayout textMessageView, @NonNull AppCompatTextView timeTextView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.isVipImageView = isVipImageView;
    this.textMessageView = textMessageView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoMessageSenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoMessageSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout params and the
    // returned view is the layout root; attaching is left to addView below.
    View root = inflater.inflate(R.layout.item_photo_message_sender, parent, false);
    // Passing true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoMessageSenderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in declaration order: if imageView and timeTextView are both absent, id still
    // holds R.id.imageView at the break, so that name is reported.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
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

      id = R.id.time_textView;
      AppCompatTextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, even when all five
      // children were found.
      return new ItemPhotoMessageSenderBinding((FrameLayout) rootView, cardView, imageView,
          isVipImageView, textMessageView, timeTextView);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
