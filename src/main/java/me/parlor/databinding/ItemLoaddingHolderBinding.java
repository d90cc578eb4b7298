/*
 * Keeps the item_loading_progress ProgressBar of the item_loadding_holder layout next to its
 * LinearLayout root. Both inflate overloads end in bind. bind finds the progress bar under the
 * root and returns the holder, or throws an exception that names the missing ID, so the field is
 * never null.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.parlor.R;

public final class ItemLoaddingHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar itemLoadingProgress;

  private ItemLoaddingHolderBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar itemLoadingProgress) {
    this.rootView = rootView;
    this.itemLoadingProgress = itemLoadingProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoaddingHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoaddingHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets layout parameters at inflation; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_loadding_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoaddingHolderBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so the only name the message can report is item_loading_progress.
    missingId: {
      id = R.id.item_loading_progress;
      // The result is cast to ProgressBar, so a view of another type with this ID throws
      // ClassCastException instead of reaching the throw below.
      ProgressBar itemLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemLoadingProgress == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails.
      return new ItemLoaddingHolderBinding((LinearLayout) rootView, itemLoadingProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
