/*
 * Binds the admob_native_small_container layout, whose root view is itself a
 * NativeSmallAdViewContainer, so there are no children to look up. rootView and
 * admobNativeKeyHomeFooter both refer to that single root. inflate creates the view and then calls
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
import me.parlor.ui.ads.NativeSmallAdViewContainer;

public final class AdmobNativeSmallContainerBinding implements ViewBinding {
  @NonNull
  private final NativeSmallAdViewContainer rootView;

  @NonNull
  public final NativeSmallAdViewContainer admobNativeKeyHomeFooter;

  private AdmobNativeSmallContainerBinding(@NonNull NativeSmallAdViewContainer rootView,
      @NonNull NativeSmallAdViewContainer admobNativeKeyHomeFooter) {
    this.rootView = rootView;
    this.admobNativeKeyHomeFooter = admobNativeKeyHomeFooter;
  }

  @Override
  @NonNull
  public NativeSmallAdViewContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static AdmobNativeSmallContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdmobNativeSmallContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, not by the inflater, so attachToParent true with a null
    // parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.admob_native_small_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdmobNativeSmallContainerBinding bind(@NonNull View rootView) {
    // Rejects a null view up front with a message naming the argument, before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only bound view; if it is not a NativeSmallAdViewContainer, this cast throws
    // a ClassCastException.
    NativeSmallAdViewContainer admobNativeKeyHomeFooter = (NativeSmallAdViewContainer) rootView;

    return new AdmobNativeSmallContainerBinding((NativeSmallAdViewContainer) rootView,
        admobNativeKeyHomeFooter);
  }
}
