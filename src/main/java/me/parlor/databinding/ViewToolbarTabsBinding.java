/*
 * Binds the toolbar-with-tabs layout: an AppBarLayout root holding a plain Toolbar and a
 * TabLayout. inflate builds and optionally attaches the root, then bind casts it, finds the
 * Toolbar and then the tabs, and stores all three.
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
import com.google.android.material.tabs.TabLayout;

import me.parlor.R;

public final class ViewToolbarTabsBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout myAppBar;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final TabLayout tabs;

  private ViewToolbarTabsBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout myAppBar,
      @NonNull Toolbar myToolbar, @NonNull TabLayout tabs) {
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
  public static ViewToolbarTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach false sets the root's layout params from parent; addView then runs
    // only for attachToParent true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_toolbar_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarTabsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as myAppBar, so a root that is not an AppBarLayout fails with
      // ClassCastException before any lookup.
      AppBarLayout myAppBar = (AppBarLayout) rootView;

      id = R.id.my_toolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      return new ViewToolbarTabsBinding((AppBarLayout) rootView, myAppBar, myToolbar, tabs);
    }
    // Reached only by a break, with id holding the missing view's ID, e.g. tabs when my_toolbar
    // was found but tabs was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
