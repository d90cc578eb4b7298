package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import me.parlor.R;

/**
 * Wraps only the root of content_user. bind rejects null and binds no child views.
 */
public final class ContentUserBinding implements ViewBinding {
  private final View rootView;

  private ContentUserBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates ContentUserBinding without a parent.
   */
  public static ContentUserBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates ContentUserBinding in the root of {@code parent} and optionally attaches it.
   */
  public static ContentUserBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view the layout's root. Attaching is done by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.content_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views in {@code rootView} to generate ContentUserBinding.
   */
  public static ContentUserBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentUserBinding(rootView);
  }
}
