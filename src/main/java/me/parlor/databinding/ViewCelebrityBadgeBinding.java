/*
 * Wraps the celebrity badge layout, exposing only its LinearLayout root through getRoot; bind
 * looks up no children.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.parlor.R;

public final class ViewCelebrityBadgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewCelebrityBadgeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCelebrityBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCelebrityBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes parent's layout params and is added to parent only when attachToParent is
    // true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.view_celebrity_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCelebrityBadgeBinding bind(@NonNull View rootView) {
    // With no child lookups nothing else would reject a null root, since a cast of null succeeds,
    // so this check keeps the binding from holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewCelebrityBadgeBinding((LinearLayout) rootView);
  }
}
