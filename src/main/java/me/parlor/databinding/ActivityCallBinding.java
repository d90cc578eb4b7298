/*
 * Wraps the views of the call screen layout so callers get typed fields instead of repeated
 * lookups. inflate builds R.layout.activity_call and hands the root to bind, which finds each
 * required child by id and wraps the two included sub-layouts in their own bindings. If a view is
 * absent, bind throws a NullPointerException naming the first missing view. After bind returns,
 * every field is set and final, and getRoot returns the CoordinatorLayout to place on screen.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.parlor.R;
import me.parlor.presentation.ui.widget.call.InCallWidget;
import me.parlor.ui.ads.NativeSmallAdViewContainer;

public final class ActivityCallBinding implements ViewBinding {
  /**
   * The inflated root, kept private and reached through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NativeSmallAdViewContainer admobNativeKeyCallFooter;

  @NonNull
  public final LinearLayout callActivityContainer;

  @NonNull
  public final Button callEndImageView;

  @NonNull
  public final InCallWidget callInCallWidget;

  @NonNull
  public final Button callNextImageView;

  @NonNull
  public final ProgressBar callProgressBar;

  /**
   * This is the same object as rootView, because bind takes it from the root instead of searching
   * for it.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Binding for the included toolbar layout, built by ComponentInCallToolbarBinding.bind on the
   * include's root view.
   */
  @NonNull
  public final ComponentInCallToolbarBinding includedToolbar;

  /**
   * Binding for the included incoming-call layout, built by ContentIncomingCallBinding.bind on
   * that include's root view.
   */
  @NonNull
  public final ContentIncomingCallBinding incomingCallDialog;

  @NonNull
  public final AppCompatTextView waitText;

  private ActivityCallBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NativeSmallAdViewContainer admobNativeKeyCallFooter,
      @NonNull LinearLayout callActivityContainer, @NonNull Button callEndImageView,
      @NonNull InCallWidget callInCallWidget, @NonNull Button callNextImageView,
      @NonNull ProgressBar callProgressBar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ComponentInCallToolbarBinding includedToolbar,
      @NonNull ContentIncomingCallBinding incomingCallDialog,
      @NonNull AppCompatTextView waitText) {
    this.rootView = rootView;
    this.admobNativeKeyCallFooter = admobNativeKeyCallFooter;
    this.callActivityContainer = callActivityContainer;
    this.callEndImageView = callEndImageView;
    this.callInCallWidget = callInCallWidget;
    this.callNextImageView = callNextImageView;
    this.callProgressBar = callProgressBar;
    this.coordinatorLayout = coordinatorLayout;
    this.includedToolbar = includedToolbar;
    this.incomingCallDialog = incomingCallDialog;
    this.waitText = waitText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes no parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from parent
    // while the add is done separately below. parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of this block leaves id holding the
    // view that was not found. The fixed order of the steps decides which view is reported when
    // several are absent.
    missingId: {
      id = R.id.admobNativeKeyCallFooter;
      NativeSmallAdViewContainer admobNativeKeyCallFooter = ViewBindings.findChildViewById(rootView, id);
      if (admobNativeKeyCallFooter == null) {
        break missingId;
      }

      id = R.id.call_activity_container;
      LinearLayout callActivityContainer = ViewBindings.findChildViewById(rootView, id);
      if (callActivityContainer == null) {
        break missingId;
      }

      id = R.id.call_end_image_view;
      Button callEndImageView = ViewBindings.findChildViewById(rootView, id);
      if (callEndImageView == null) {
        break missingId;
      }

      id = R.id.call_in_call_widget;
      InCallWidget callInCallWidget = ViewBindings.findChildViewById(rootView, id);
      if (callInCallWidget == null) {
        break missingId;
      }

      id = R.id.call_next_image_view;
      Button callNextImageView = ViewBindings.findChildViewById(rootView, id);
      if (callNextImageView == null) {
        break missingId;
      }

      id = R.id.call_progress_bar;
      ProgressBar callProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (callProgressBar == null) {
        break missingId;
      }

      // The root itself serves as this view, so it is cast, not looked up. A root that is not a
      // CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.included_toolbar;
      View includedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbar == null) {
        break missingId;
      }
      // An include is found as a plain View and then wrapped. The nested bind checks its own
      // children and can throw on its own.
      ComponentInCallToolbarBinding binding_includedToolbar = ComponentInCallToolbarBinding.bind(includedToolbar);

      id = R.id.incomingCallDialog;
      View incomingCallDialog = ViewBindings.findChildViewById(rootView, id);
      if (incomingCallDialog == null) {
        break missingId;
      }
      ContentIncomingCallBinding binding_incomingCallDialog = ContentIncomingCallBinding.bind(incomingCallDialog);

      id = R.id.wait_text;
      AppCompatTextView waitText = ViewBindings.findChildViewById(rootView, id);
      if (waitText == null) {
        break missingId;
      }

      return new ActivityCallBinding((CoordinatorLayout) rootView, admobNativeKeyCallFooter,
          callActivityContainer, callEndImageView, callInCallWidget, callNextImageView,
          callProgressBar, coordinatorLayout, binding_includedToolbar, binding_incomingCallDialog,
          waitText);
    }
    // getResourceName turns the numeric id into its resource name, so a missing wait_text, for
    // example, is reported by name instead of as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
