/*
 * Binds the componnent_topic_user_report layout: a FrameLayout root holding five TextViews and a
 * ProgressBar. Each inflate overload builds the tree and hands the root to bind. bind checks six
 * child ids in order and throws a NullPointerException naming the first one that is absent.
 * loginBasicDetailsLayout is the root itself, so it and getRoot refer to the same view.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.parlor.R;

public final class ComponnentTopicUserReportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView image;

  @NonNull
  public final FrameLayout loginBasicDetailsLayout;

  @NonNull
  public final TextView offTopick;

  @NonNull
  public final ProgressBar prgoressView;

  @NonNull
  public final TextView underAge;

  @NonNull
  public final TextView userAbusive;

  private ComponnentTopicUserReportBinding(@NonNull FrameLayout rootView, @NonNull TextView cancel,
      @NonNull TextView image, @NonNull FrameLayout loginBasicDetailsLayout,
      @NonNull TextView offTopick, @NonNull ProgressBar prgoressView, @NonNull TextView underAge,
      @NonNull TextView userAbusive) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.image = image;
    this.loginBasicDetailsLayout = loginBasicDetailsLayout;
    this.offTopick = offTopick;
    this.prgoressView = prgoressView;
    this.underAge = underAge;
    this.userAbusive = userAbusive;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponnentTopicUserReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponnentTopicUserReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the call return the new root rather than parent. The manual addView
    // then attaches it only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.componnent_topic_user_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponnentTopicUserReportBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    // Worked case: if image and under_age are both absent, cancel is found first. id then becomes
    // R.id.image, that lookup returns null, and the exception names image; under_age is never
    // checked.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.image;
      // image is typed TextView. findChildViewById is generic, so a view of another class under
      // this id fails with ClassCastException on assignment.
      TextView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is this view, so no id is searched for it, and a non-FrameLayout root throws
      // ClassCastException.
      FrameLayout loginBasicDetailsLayout = (FrameLayout) rootView;

      id = R.id.off_topick;
      TextView offTopick = ViewBindings.findChildViewById(rootView, id);
      if (offTopick == null) {
        break missingId;
      }

      id = R.id.prgoressView;
      ProgressBar prgoressView = ViewBindings.findChildViewById(rootView, id);
      if (prgoressView == null) {
        break missingId;
      }

      id = R.id.under_age;
      TextView underAge = ViewBindings.findChildViewById(rootView, id);
      if (underAge == null) {
        break missingId;
      }

      id = R.id.user_abusive;
      TextView userAbusive = ViewBindings.findChildViewById(rootView, id);
      if (userAbusive == null) {
        break missingId;
      }

      return new ComponnentTopicUserReportBinding((FrameLayout) rootView, cancel, image,
          loginBasicDetailsLayout, offTopick, prgoressView, underAge, userAbusive);
    }
    // Reached only through a break, so id holds the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
