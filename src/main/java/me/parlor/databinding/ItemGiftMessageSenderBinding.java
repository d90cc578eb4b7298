/*
 * Keeps five child views of the item_gift_message_sender layout under a FrameLayout root: two
 * image views, two text views and a ConstraintLayout. inflate creates the tree and passes it to
 * bind. bind looks up the children one at a time in a fixed order. The first missing one ends the
 * block and triggers an exception naming its ID; if all are found, the holder is built with every
 * reference set.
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

public final class ItemGiftMessageSenderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView giftLogoImageView;

  @NonNull
  public final AppCompatImageView isVipImageView;

  @NonNull
  public final ConstraintLayout textMessageView;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView timeTextView;

  private ItemGiftMessageSenderBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView giftLogoImageView, @NonNull AppCompatImageView isVipImageView,
      @NonNull ConstraintLayout textMessageView, @NonNull AppCompatTextView textView,
      @NonNull AppCompatTextView timeTextView) {
    this.rootView = rootView;
    this.giftLogoImageView = giftLogoImageView;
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
  public static ItemGiftMessageSenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftMessageSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the view is added to it by
    // hand below.
    View root = inflater.inflate(R.layout.item_gift_message_sender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftMessageSenderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order matters for the error: giftLogo_imageView is checked first, so it is the one
      // reported if several IDs are missing.
      id = R.id.giftLogo_imageView;
      AppCompatImageView giftLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (giftLogoImageView == null) {
        break missingId;
      }

      // The same isVip_imageView ID is used by the receiver layouts; the lookup only searches
      // under this rootView, so it cannot pick up a view from another item.
      id = R.id.isVip_imageView;
      AppCompatImageView isVipImageView = ViewBindings.findChildViewById(rootView, id);
      if (isVipImageView == null) {
        break missingId;
      }

      id = R.id.text_message_view;
      // The result is cast to ConstraintLayout, so a view of another type under this ID throws
      // ClassCastException instead of breaking out.
      ConstraintLayout textMessageView = ViewBindings.findChildViewById(rootView, id);
      if (textMessageView == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Every earlier lookup has already succeeded at this point, so a failure here always names
      // time_textView.
      id = R.id.time_textView;
      AppCompatTextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ItemGiftMessageSenderBinding((FrameLayout) rootView, giftLogoImageView,
          isVipImageView, textMessageView, textView, timeTextView);
    }
    // The resource name of the failing ID is put into a NullPointerException, so a layout that
    // does not match these fields fails at bind time rather than when a field is used later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
