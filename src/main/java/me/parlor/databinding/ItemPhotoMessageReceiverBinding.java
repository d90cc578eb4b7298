/*
 * Keeps six child views of the item_photo_message_receiver layout under a FrameLayout root: a
 * CardView, three image views, a ConstraintLayout and a time text view. Both inflate overloads
 * send the inflated tree to bind. bind looks up each child by ID in a fixed order and builds the
 * holder only when every one is found. The first absent ID ends the lookup and is named in the
 * exception.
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

public final class ItemPhotoMessageReceiverBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView getVipImageView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView isVipImageView;

  @NonNull
  public final ConstraintLayout textMessageView;

  @NonNull
  public final AppCompatTextView timeTextView;

  private ItemPhotoMessageReceiverBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardView, @NonNull AppCompatImageView getVipImageView,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatImageView isVipImageView,
      @NonNull ConstraintLayout textMessageView, @NonNull AppCompatTextView timeTextView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.getVipImageView = getVipImageView;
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
  public static ItemPhotoMessageReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoMessageReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_photo_message_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoMessageReceiverBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves the block with id still set to the failing lookup, and control then falls
    // through to the throw.
    missingId: {
      // cardView comes first, so if cardView and time_textView are both missing, only cardView is
      // named in the message.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // get_vip_imageView, imageView and isVip_imageView share IDs with the gift receiver layout;
      // each lookup searches only under this rootView.
      id = R.id.get_vip_imageView;
      AppCompatImageView getVipImageView = ViewBindings.findChildViewById(rootView, id);
      if (getVipImageView == null) {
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

      // Here text_message_view is bound as a ConstraintLayout, unlike the FrameLayout in the gift
      // receiver layout; a view of another type throws ClassCastException.
      id = R.id.text_message_view;
      ConstraintLayout textMessageView = ViewBindings.findChildViewById(rootView, id);
      if (textMessageView == null) {
        break missingId;
      }

      // Reaching this lookup means the five earlier IDs were all found, so a break here can only
      // report time_textView.
      id = R.id.time_textView;
      AppCompatTextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ItemPhotoMessageReceiverBinding((FrameLayout) rootView, cardView, getVipImageView,
          imageView, isVipImageView, textMessageView, timeTextView);
    }
    // getResourceName converts the failing ID to a name such as "me.parlor:id/cardView" for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
