/*
 * Binds the dashboard toolbar layout: an AppBarLayout root holding a CenterTitleToolbar with ID
 * my_toolbar. inflate builds the root and bind casts it and finds the toolbar, keeping both in
 * final fields.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import me.parlor.R;
import me.parlor.presentation.ui.widget.CenterTitleToolbar;

public final class ViewToolbarDashboardBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * The same AppBarLayout as rootView, assigned by the cast in bind.
   */
  @NonNull
  public final AppBarLayout myAppBar;

  @NonNull
  public final CenterTitleToolbar myToolbar;

  private ViewToolbarDashboardBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout myAppBar, @NonNull CenterTitleToolbar myToolbar) {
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
  public static ViewToolbarDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes parent's layout params and is only added to parent when attachToParent is
    // true; parent must then be non-null.
    View root = inflater.inflate(R.layout.view_toolbar_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarDashboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not an AppBarLayout fails here with ClassCastException before the toolbar
      // is searched.
      AppBarLayout myAppBar = (AppBarLayout) rootView;

      id = R.id.my_toolbar;
      // The found view is assigned as a CenterTitleToolbar; a my_toolbar of another type would
      // fail with ClassCastException rather than the missing-view message.
      CenterTitleToolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      return new ViewToolbarDashboardBinding((AppBarLayout) rootView, myAppBar, myToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
