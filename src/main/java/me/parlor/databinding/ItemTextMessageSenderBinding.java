/*
 * Binds the item_text_message_sender layout, holding four child views as final fields. Both
 * inflate overloads create the tree and call bind. bind checks the ids in order and builds the
 * instance only when all four exist, otherwise throwing with the first missing id's name.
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

public final class ItemTextMessageSenderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView isVipImageView;

  @NonNull
  public final ConstraintLayout textMessageView;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView timeTextView;

  /**
   * Only bind calls this, so no argument is ever null.
   */
  private ItemTextMessageSenderBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView isVipImageView, @NonNull ConstraintLayout textMessageView,
      @NonNull AppCompatTextView textView, @NonNull AppCompatTextView timeTextView) {
    this.rootView = rootView;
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
  public static ItemTextMessageSenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root sized only by its own layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextMessageSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root; attaching to parent, when requested,
    // follows via addView.
    View root = inflater.inflate(R.layout.item_text_message_sender, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextMessageSenderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    // Unlike the receiver binding there is no get_vip_imageView lookup, so a layout lacking that
    // id still binds here; the first check is isVip_imageView.
    missingId: {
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

      // The root is cast to FrameLayout, which throws ClassCastException if the layout's top view
      // is another type.
      return new ItemTextMessageSenderBinding((FrameLayout) rootView, isVipImageView,
          textMessageView, textView, timeTextView);
    }
    // If text_message_view is the first absent id, its resource name ends up in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
