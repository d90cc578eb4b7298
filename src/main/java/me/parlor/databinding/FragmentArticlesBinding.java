/*
 * Wraps the articles screen layout and exposes only its root RelativeLayout; both inflate
 * overloads end in bind, which checks the root for null and casts it.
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

public final class FragmentArticlesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * No children are looked up, so construction depends only on the root being a non-null
   * RelativeLayout.
   */
  private FragmentArticlesBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, supplies layout parameters only; attachToParent true adds the view and
    // requires that parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_articles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticlesBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, since the cast below would accept it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentArticlesBinding((RelativeLayout) rootView);
  }
}
