/*
 * Typed view holder for the celebrity profile layout: a LinearLayout root holding an ad banner
 * container, a profile widget and a progress widget. inflate loads
 * R.layout.activity_celebrity_profile and passes the root to bind. bind looks up the three
 * children in a fixed order and throws a NullPointerException naming the first one missing, so a
 * returned binding always has all three fields set.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.parlor.R;
import me.parlor.presentation.ui.widget.profile.SimpleProfileViewWidget;
import me.parlor.presentation.ui.widget.progress.ProgressWidget;

public final class ActivityCelebrityProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout activityProfileAdBanner;

  @NonNull
  public final SimpleProfileViewWidget activityProfileProfileWidget;

  @NonNull
  public final ProgressWidget progressWidget;

  private ActivityCelebrityProfileBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout activityProfileAdBanner,
      @NonNull SimpleProfileViewWidget activityProfileProfileWidget,
      @NonNull ProgressWidget progressWidget) {
    this.rootView = rootView;
    this.activityProfileAdBanner = activityProfileAdBanner;
    this.activityProfileProfileWidget = activityProfileProfileWidget;
    this.progressWidget = progressWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCelebrityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the root is only inflated and bound, and the caller must add it to
   * a container. With true, parent must be non-null.
   */
  @NonNull
  public static ActivityCelebrityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_celebrity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCelebrityProfileBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view that failed. For
    // example, if both the banner and the progress widget are missing, only the banner id is
    // reported, because it is checked first.
    missingId: {
      id = R.id.activity_profile_ad_banner;
      RelativeLayout activityProfileAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (activityProfileAdBanner == null) {
        break missingId;
      }

      id = R.id.activity_profile_profile_widget;
      SimpleProfileViewWidget activityProfileProfileWidget = ViewBindings.findChildViewById(rootView, id);
      if (activityProfileProfileWidget == null) {
        break missingId;
      }

      id = R.id.progressWidget;
      ProgressWidget progressWidget = ViewBindings.findChildViewById(rootView, id);
      if (progressWidget == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type throws
      // ClassCastException here instead of reaching the constructor.
      return new ActivityCelebrityProfileBinding((LinearLayout) rootView,
          activityProfileAdBanner, activityProfileProfileWidget, progressWidget);
    }
    // The error carries the resource name of the missing id instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
