/*
 * Binds the componnent_topic_bug_report layout: a FrameLayout root holding four TextViews and a
 * ProgressBar. Both inflate overloads end in bind. bind looks up each required child in a fixed
 * order and stops at the first absent one, throwing a NullPointerException that carries that id's
 * resource name. loginBasicDetailsLayout is the root, so it and getRoot are one object.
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

public final class ComponnentTopicBugReportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView callDropped;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView cantHear;

  @NonNull
  public final FrameLayout loginBasicDetailsLayout;

  @NonNull
  public final TextView noPeople;

  @NonNull
  public final ProgressBar prgoressView;

  private ComponnentTopicBugReportBinding(@NonNull FrameLayout rootView,
      @NonNull TextView callDropped, @NonNull TextView cancel, @NonNull TextView cantHear,
      @NonNull FrameLayout loginBasicDetailsLayout, @NonNull TextView noPeople,
      @NonNull ProgressBar prgoressView) {
    this.rootView = rootView;
    this.callDropped = callDropped;
    this.cancel = cancel;
    this.cantHear = cantHear;
    this.loginBasicDetailsLayout = loginBasicDetailsLayout;
    this.noPeople = noPeople;
    this.prgoressView = prgoressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponnentTopicBugReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponnentTopicBugReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root is added by hand when asked, so bind
    // receives the inflated view rather than parent.
    View root = inflater.inflate(R.layout.componnent_topic_bug_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponnentTopicBugReportBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    // Lookups run in field order. A layout missing both cancel and no_people reports only cancel,
    // since the first break ends the search.
    missingId: {
      id = R.id.call_dropped;
      TextView callDropped = ViewBindings.findChildViewById(rootView, id);
      if (callDropped == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cant_hear;
      TextView cantHear = ViewBindings.findChildViewById(rootView, id);
      if (cantHear == null) {
        break missingId;
      }

      // No lookup is made because the root itself is this view. The cast throws ClassCastException
      // if the layout's root is not a FrameLayout.
      FrameLayout loginBasicDetailsLayout = (FrameLayout) rootView;

      id = R.id.no_people;
      TextView noPeople = ViewBindings.findChildViewById(rootView, id);
      if (noPeople == null) {
        break missingId;
      }

      id = R.id.prgoressView;
      ProgressBar prgoressView = ViewBindings.findChildViewById(rootView, id);
      if (prgoressView == null) {
        break missingId;
      }

      return new ComponnentTopicBugReportBinding((FrameLayout) rootView, callDropped, cancel,
          cantHear, loginBasicDetailsLayout, noPeople, prgoressView);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
