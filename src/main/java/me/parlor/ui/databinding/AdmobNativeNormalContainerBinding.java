/*
 * Binds the admob_native_normal_container layout, whose root is itself a
 * NativeNormalAdViewContainer, and needs no child lookup. Both fields hold that same root view, so
 * getRoot and admobNativeKeyHomeFooter return one object. inflate builds the view and passes it to
 * bind.
 */
package me.parlor.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.parlor.ui.R;
import me.parlor.ui.ads.NativeNormalAdViewContainer;

public final class AdmobNativeNormalContainerBinding implements ViewBinding {
  @NonNull
  private final NativeNormalAdViewContainer rootView;

  @NonNull
  public final NativeNormalAdViewContainer admobNativeKeyHomeFooter;

  private AdmobNativeNormalContainerBinding(@NonNull NativeNormalAdViewContainer rootView,
      @NonNull NativeNormalAdViewContainer admobNativeKeyHomeFooter) {
    this.rootView = rootView;
    this.admobNativeKeyHomeFooter = admobNativeKeyHomeFooter;
  }

  @Override
  @NonNull
  public NativeNormalAdViewContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static AdmobNativeNormalContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdmobNativeNormalContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself; when attachToParent is true, addView
    // attaches it, and a null parent then throws.
    View root = inflater.inflate(R.layout.admob_native_normal_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdmobNativeNormalContainerBinding bind(@NonNull View rootView) {
    // The explicit check turns a null argument into a NullPointerException named rootView before
    // the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the layout's only bound view is the root; a root of any other
    // type makes this cast throw a ClassCastException.
    NativeNormalAdViewContainer admobNativeKeyHomeFooter = (NativeNormalAdViewContainer) rootView;

    return new AdmobNativeNormalContainerBinding((NativeNormalAdViewContainer) rootView,
        admobNativeKeyHomeFooter);
  }
}
