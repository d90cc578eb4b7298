/*
 * Binds the dashboard toolbar-with-tabs layout: an AppBarLayout root holding a CenterTitleToolbar
 * and a TabLayout. bind casts the root to the app bar, then finds the toolbar and the tabs in that
 * order, failing on the first one missing. inflate only builds the root, optionally attaches it,
 * and delegates to bind.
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
import com.google.android.material.tabs.TabLayout;

import me.parlor.R;
import me.parlor.presentation.ui.widget.CenterTitleToolbar;

public final class ViewToolbarDashboardTabsBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout myAppBar;

  @NonNull
  public final CenterTitleToolbar myToolbar;

  @NonNull
  public final TabLayout tabs;

  private ViewToolbarDashboardTabsBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout myAppBar, @NonNull CenterTitleToolbar myToolbar,
      @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.myAppBar = myAppBar;
    this.myToolbar = myToolbar;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarDashboardTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarDashboardTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only; the view is added by hand when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_toolbar_dashboard_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarDashboardTabsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // myAppBar and rootView end up as the same object; a root of another type fails here with
      // ClassCastException.
      AppBarLayout myAppBar = (AppBarLayout) rootView;

      id = R.id.my_toolbar;
      CenterTitleToolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      // Reached only once my_toolbar is found, so a layout without tabs reports tabs, while one
      // missing both reports my_toolbar.
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      return new ViewToolbarDashboardTabsBinding((AppBarLayout) rootView, myAppBar, myToolbar, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
