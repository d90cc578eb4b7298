/*
 * Wraps the ad placeholder layout, whose FrameLayout root is also exposed as contentHolder;
 * inflate builds the root and bind wraps it without any child lookup.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.parlor.R;

public final class NativeContentAdViewPlaceholderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentHolder;

  private NativeContentAdViewPlaceholderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentHolder) {
    this.rootView = rootView;
    this.contentHolder = contentHolder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeContentAdViewPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeContentAdViewPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes parent's layout params but is added to parent only when attachToParent is
    // true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.native_content_ad_view_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeContentAdViewPlaceholderBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts and yield a binding that holds null,
    // because no ID lookup runs that could fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // contentHolder and rootView are the same FrameLayout object; a root of another type fails
    // here with ClassCastException.
    FrameLayout contentHolder = (FrameLayout) rootView;

    return new NativeContentAdViewPlaceholderBinding((FrameLayout) rootView, contentHolder);
  }
}
