/*
 * Binds the gift-history row layout, a ConstraintLayout root with four required children: two
 * images and two text views. The inflate overloads build the tree and pass it to bind. bind
 * resolves each child by id in a fixed order and throws on the first one it cannot find, so a
 * binding exists only when all four views are present. Callers then reach the row's views through
 * the public final fields.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.parlor.R;

public final class ElementGiftHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView elemHistoryDirection;

  @NonNull
  public final ImageView elemHistoryIv;

  @NonNull
  public final TextView elemHistoryTime;

  @NonNull
  public final TextView elemName;

  /**
   * Private, so instances come only from bind, which finds all four views before calling it.
   */
  private ElementGiftHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView elemHistoryDirection, @NonNull ImageView elemHistoryIv,
      @NonNull TextView elemHistoryTime, @NonNull TextView elemName) {
    this.rootView = rootView;
    this.elemHistoryDirection = elemHistoryDirection;
    this.elemHistoryIv = elemHistoryIv;
    this.elemHistoryTime = elemHistoryTime;
    this.elemName = elemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementGiftHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root keeps the layout's own parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementGiftHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that inflation uses the parent only for layout parameters;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.element_gift_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementGiftHistoryItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Checks run as direction, image, time, name; with several views missing, only the first in
    // that order is reported.
    missingId: {
      id = R.id.elem_history_direction;
      ImageView elemHistoryDirection = ViewBindings.findChildViewById(rootView, id);
      if (elemHistoryDirection == null) {
        break missingId;
      }

      id = R.id.elem_history_iv;
      ImageView elemHistoryIv = ViewBindings.findChildViewById(rootView, id);
      if (elemHistoryIv == null) {
        break missingId;
      }

      id = R.id.elem_history_time;
      TextView elemHistoryTime = ViewBindings.findChildViewById(rootView, id);
      if (elemHistoryTime == null) {
        break missingId;
      }

      id = R.id.elem_name;
      TextView elemName = ViewBindings.findChildViewById(rootView, id);
      if (elemName == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root is of another type,
      // even though all lookups succeeded.
      return new ElementGiftHistoryItemBinding((ConstraintLayout) rootView, elemHistoryDirection,
          elemHistoryIv, elemHistoryTime, elemName);
    }
    // The resource name gives a readable package:type/entry form of the id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
