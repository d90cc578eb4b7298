/*
 * Gives typed access to the views of the activity_dashboard layout. Both inflate overloads load
 * the layout and pass its root to bind. bind looks up each required child by id and builds the
 * binding only when all of them are found. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import me.parlor.ui.ads.NativeNormalAdViewContainer;

import me.parlor.R;

public final class ActivityDashboardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final NativeNormalAdViewContainer admobNativeKeyHomeFooter;

  @NonNull
  public final AHBottomNavigation bottomNavigation;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ProgressBar screenProgress;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityDashboardBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content, @NonNull NativeNormalAdViewContainer admobNativeKeyHomeFooter, @NonNull AHBottomNavigation bottomNavigation, @NonNull FloatingActionButton fab, @NonNull ProgressBar screenProgress) {
    this.rootView = rootView;
    this.content = content;
    this.admobNativeKeyHomeFooter = admobNativeKeyHomeFooter;
    this.bottomNavigation = bottomNavigation;
    this.fab = fab;
    this.screenProgress = screenProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent.
    // When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the code after the labelled block can name the view that
    // was missing.
    int id;
    // Any break skips the return at the end of the block and falls through to the exception below.
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.admob_native_key_home_footer;
      NativeNormalAdViewContainer admobNativeKeyHomeFooter = ViewBindings.findChildViewById(rootView, id);
      if (admobNativeKeyHomeFooter == null) {
        break missingId;
      }

      id = R.id.bottomNavigation;
      AHBottomNavigation bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.screen_progress;
      ProgressBar screenProgress = ViewBindings.findChildViewById(rootView, id);
      if (screenProgress == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ActivityDashboardBinding((FrameLayout) rootView, content, admobNativeKeyHomeFooter, bottomNavigation, fab, screenProgress);
    }
    // Turns the numeric id into its full name, such as me.parlor:id/fab, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
