/*
 * Keeps six child views of the item_gift_message_receiver layout under a LinearLayout root: three
 * image views, two text views and a FrameLayout. Both inflate overloads pass the inflated tree to
 * bind. bind looks up each child by ID in a fixed order and stops at the first one that is absent.
 * It then throws an exception naming that ID; otherwise it builds an immutable holder with all six
 * references.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.parlor.R;

public final class ItemGiftMessageReceiverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView getVipImageView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView isVipImageView;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final FrameLayout textMessageView;

  @NonNull
  public final AppCompatTextView timeTextView;

  private ItemGiftMessageReceiverBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView getVipImageView, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatImageView isVipImageView, @NonNull AppCompatTextView message,
      @NonNull FrameLayout textMessageView, @NonNull AppCompatTextView timeTextView) {
    this.rootView = rootView;
    this.getVipImageView = getVipImageView;
    this.imageView = imageView;
    this.isVipImageView = isVipImageView;
    this.message = message;
    this.textMessageView = textMessageView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftMessageReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftMessageReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_gift_message_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftMessageReceiverBinding bind(@NonNull View rootView) {
    int id;
    // The block runs the lookups in sequence, and any break jumps past the return to the throw.
    missingId: {
      // This is checked first, so if get_vip_imageView and message are both missing, id still
      // holds get_vip_imageView at the break and only that name is reported.
      id = R.id.get_vip_imageView;
      AppCompatImageView getVipImageView = ViewBindings.findChildViewById(rootView, id);
      if (getVipImageView == null) {
        break missingId;
      }

      // findChildViewById searches the views under rootView, so the match may be a direct child or
      // sit deeper in the tree.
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

      // The declared type must match the view in the layout; the generic lookup casts its result,
      // so a mismatch throws ClassCastException rather than returning null.
      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // text_message_view is bound as a FrameLayout here, while the sender layout binds the same
      // ID as a ConstraintLayout; each binding follows its own layout.
      id = R.id.text_message_view;
      FrameLayout textMessageView = ViewBindings.findChildViewById(rootView, id);
      if (textMessageView == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all six IDs were found.
      id = R.id.time_textView;
      AppCompatTextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemGiftMessageReceiverBinding((LinearLayout) rootView, getVipImageView, imageView,
          isVipImageView, message, textMessageView, timeTextView);
    }
    // getResourceName turns the failing numeric ID into a readable name, for example
    // "me.parlor:id/time_textView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
