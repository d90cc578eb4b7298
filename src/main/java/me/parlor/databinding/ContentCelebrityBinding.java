/*
 * Binds the content_celebrity layout and exposes only its root view. Either inflate overload
 * inflates the layout and calls bind, which just stores the root.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.parlor.R;

public final class ContentCelebrityBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ContentCelebrityBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCelebrityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCelebrityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params while false keeps the result the new root. With attachToParent
    // true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.content_celebrity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCelebrityBinding bind(@NonNull View rootView) {
    // No child ids are checked, so the only failure bind can report is a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentCelebrityBinding(rootView);
  }
}
