/*
 * Binds the content_incoming_call layout: a ConstraintLayout root with two ImageButtons, two
 * Guidelines, an ImageView and three TextViews. Both inflate overloads pass the new root to bind.
 * bind resolves all eight children in a fixed order and builds the binding only if every one is
 * found. Otherwise it throws a NullPointerException with the first missing id's resource name. The
 * binding holds only these final references.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.parlor.R;

public final class ContentIncomingCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton acceptCallBtn;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView incomingCallPerson;

  @NonNull
  public final ImageButton rejectCallBtn;

  @NonNull
  public final TextView reportTextView;

  @NonNull
  public final TextView wouldYouLikeToTolk;

  private ContentIncomingCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton acceptCallBtn, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull ImageView imageView3,
      @NonNull TextView incomingCallPerson, @NonNull ImageButton rejectCallBtn,
      @NonNull TextView reportTextView, @NonNull TextView wouldYouLikeToTolk) {
    this.rootView = rootView;
    this.acceptCallBtn = acceptCallBtn;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.imageView3 = imageView3;
    this.incomingCallPerson = incomingCallPerson;
    this.rejectCallBtn = rejectCallBtn;
    this.reportTextView = reportTextView;
    this.wouldYouLikeToTolk = wouldYouLikeToTolk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentIncomingCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentIncomingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false returns the inflated root rather than parent, which bind needs. The addView that
    // follows attaches it only on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.content_incoming_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentIncomingCallBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    // id is updated before each lookup, so a break leaves it pointing at the failed one. For
    // example, if only rejectCallBtn is absent, the first five lookups succeed, id becomes
    // R.id.rejectCallBtn, and that id is reported.
    missingId: {
      id = R.id.acceptCallBtn;
      ImageButton acceptCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptCallBtn == null) {
        break missingId;
      }

      id = R.id.guideline;
      // Guidelines are looked up like any other child, so each must be present in the layout or
      // bind throws.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.incomingCallPerson;
      TextView incomingCallPerson = ViewBindings.findChildViewById(rootView, id);
      if (incomingCallPerson == null) {
        break missingId;
      }

      id = R.id.rejectCallBtn;
      ImageButton rejectCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (rejectCallBtn == null) {
        break missingId;
      }

      id = R.id.report_textView;
      TextView reportTextView = ViewBindings.findChildViewById(rootView, id);
      if (reportTextView == null) {
        break missingId;
      }

      id = R.id.would_you_like_to_tolk;
      TextView wouldYouLikeToTolk = ViewBindings.findChildViewById(rootView, id);
      if (wouldYouLikeToTolk == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eight lookups succeed. A root of
      // another class therefore throws ClassCastException here, not the missing-view error.
      return new ContentIncomingCallBinding((ConstraintLayout) rootView, acceptCallBtn, guideline,
          guideline2, imageView3, incomingCallPerson, rejectCallBtn, reportTextView,
          wouldYouLikeToTolk);
    }
    // The message ends with the full package:type/entry resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
