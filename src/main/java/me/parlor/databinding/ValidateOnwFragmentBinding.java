/*
 * Binds the validate_onw fragment layout: inflate builds a FrameLayout root and bind looks up a
 * ProfileViewWidget and a ProgressWidget under it, storing both with the root. Both children are
 * required; the first one absent aborts binding with a NullPointerException naming its resource.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.parlor.R;
import me.parlor.presentation.ui.widget.profile.ProfileViewWidget;
import me.parlor.presentation.ui.widget.progress.ProgressWidget;

public final class ValidateOnwFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProfileViewWidget activityProfileProfileWidget;

  @NonNull
  public final ProgressWidget progressWidget;

  private ValidateOnwFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ProfileViewWidget activityProfileProfileWidget,
      @NonNull ProgressWidget progressWidget) {
    this.rootView = rootView;
    this.activityProfileProfileWidget = activityProfileProfileWidget;
    this.progressWidget = progressWidget;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValidateOnwFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValidateOnwFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the root parent's layout params; the manual
    // addView runs only for attachToParent true, which therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.validate_onw_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValidateOnwFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The profile widget is checked first, so if both views are absent the message names
      // activity_profile_profile_widget, not progressWidget.
      id = R.id.activity_profile_profile_widget;
      ProfileViewWidget activityProfileProfileWidget = ViewBindings.findChildViewById(rootView, id);
      if (activityProfileProfileWidget == null) {
        break missingId;
      }

      id = R.id.progressWidget;
      ProgressWidget progressWidget = ViewBindings.findChildViewById(rootView, id);
      if (progressWidget == null) {
        break missingId;
      }

      return new ValidateOnwFragmentBinding((FrameLayout) rootView, activityProfileProfileWidget,
          progressWidget);
    }
    // getResourceName turns the failing integer ID into its full resource name for the message;
    // this line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
