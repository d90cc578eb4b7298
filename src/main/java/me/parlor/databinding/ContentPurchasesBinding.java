package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import me.parlor.R;

/**
 * Wraps only the root of content_purchases. No child views are bound, so bind only rejects a null
 * view.
 */
public final class ContentPurchasesBinding implements ViewBinding {
  private final View rootView;

  private ContentPurchasesBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates ContentPurchasesBinding without a parent.
   */
  public static ContentPurchasesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates ContentPurchasesBinding in the root of {@code parent} and optionally attaches it.
   */
  public static ContentPurchasesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the layout's own root rather than
    // parent, while parent still supplies its layout params. Parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.content_purchases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views in {@code rootView} to generate ContentPurchasesBinding.
   */
  public static ContentPurchasesBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentPurchasesBinding(rootView);
  }
}
