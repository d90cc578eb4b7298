/*
 * Keeps the empty_text view and retry button of the item_error_holder layout under a
 * ConstraintLayout root. Either inflate overload inflates the view tree and passes it to bind.
 * bind looks up both children in order and builds the holder only when both are present. Otherwise
 * it throws an exception that names the first ID it could not find.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.parlor.R;

public final class ItemErrorHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final AppCompatButton retry;

  private ItemErrorHolderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyText,
      @NonNull AppCompatButton retry) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.retry = retry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemErrorHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemErrorHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_error_holder, parent, false);
    // addView is called on the nullable parent, so attachToParent true requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemErrorHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // empty_text is checked before retry; if both are absent, the message names empty_text.
      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.retry;
      AppCompatButton retry = ViewBindings.findChildViewById(rootView, id);
      // A null here means no view with the retry ID exists under the root, which sends control to
      // the throw with id still set to retry.
      if (retry == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ItemErrorHolderBinding((ConstraintLayout) rootView, emptyText, retry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
