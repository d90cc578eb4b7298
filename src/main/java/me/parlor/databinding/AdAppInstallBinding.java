/*
 * View binding for the ad_app_install layout that exposes only the root view: there are no child
 * lookups, so bind() accepts any non-null view and applies no cast.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.parlor.R;

public final class AdAppInstallBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private AdAppInstallBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdAppInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdAppInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; when attachToParent is true it must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.ad_app_install, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdAppInstallBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, so this check fails fast with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdAppInstallBinding(rootView);
  }
}
