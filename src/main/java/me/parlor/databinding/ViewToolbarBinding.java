/*
 * Binds the toolbar layout whose AppBarLayout root holds a Toolbar; inflate builds the root and
 * bind resolves the Toolbar under it. ResetPasswordActivityBinding reuses bind on a toolbar view
 * found in its own layout.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import me.parlor.R;

public final class ViewToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Refers to the same AppBarLayout as rootView, set by the cast in bind.
   */
  @NonNull
  public final AppBarLayout myAppBar;

  @NonNull
  public final Toolbar myToolbar;

  private ViewToolbarBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout myAppBar,
      @NonNull Toolbar myToolbar) {
    this.rootView = rootView;
    this.myAppBar = myAppBar;
    this.myToolbar = myToolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the app bar, so this cast runs before any lookup and throws
      // ClassCastException when bind is given a view of another type.
      AppBarLayout myAppBar = (AppBarLayout) rootView;

      id = R.id.my_toolbar;
      // my_toolbar is the only child looked up; its absence leaves id at my_toolbar for the
      // message below.
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      return new ViewToolbarBinding((AppBarLayout) rootView, myAppBar, myToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
