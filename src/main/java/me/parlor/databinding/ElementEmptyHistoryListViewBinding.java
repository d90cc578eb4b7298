/*
 * Wraps the empty history-list layout and exposes only its root RelativeLayout through getRoot.
 * Both inflate overloads end in bind, which checks the root for null and casts it.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.parlor.R;

public final class ElementEmptyHistoryListViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * No child views are looked up, so construction cannot fail once the root is a non-null
   * RelativeLayout.
   */
  private ElementEmptyHistoryListViewBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementEmptyHistoryListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementEmptyHistoryListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a given parent only supplies layout parameters unless
    // attachToParent asks for addView.
    View root = inflater.inflate(R.layout.element_empty_history_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementEmptyHistoryListViewBinding bind(@NonNull View rootView) {
    // This check is what rejects a null root, since the cast below would let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ElementEmptyHistoryListViewBinding((RelativeLayout) rootView);
  }
}
