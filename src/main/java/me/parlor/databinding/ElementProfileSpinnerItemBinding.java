/*
 * Binds a spinner-item layout whose root is a single TextView, exposed both as the root and as
 * text1. No child lookup happens: bind only checks the root for null and casts it.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.parlor.R;

public final class ElementProfileSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Holds the same object as rootView, because bind passes the root for both arguments.
   */
  @NonNull
  public final TextView text1;

  private ElementProfileSpinnerItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementProfileSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementProfileSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout parameters only; attachToParent true also adds the view,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.element_profile_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementProfileSpinnerItemBinding bind(@NonNull View rootView) {
    // Needed because casting null would succeed and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must itself be a TextView; any other view type raises ClassCastException here.
    TextView text1 = (TextView) rootView;

    return new ElementProfileSpinnerItemBinding((TextView) rootView, text1);
  }
}
