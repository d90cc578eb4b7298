/*
 * Binds the topic-rating layout: a cancel TextView and five star TextViews under a LinearLayout
 * root. Callers either inflate content_topic_rate or pass an existing view to bind. bind resolves
 * each child by ID in order and aborts with a NullPointerException naming the first one missing.
 * The resulting fields are final, so a binding always points at the views found when bind ran.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.parlor.R;

public final class ContentTopicRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * Filled by bind with the root itself, making it the same object as rootView.
   */
  @Nullable
  public final LinearLayout loginBasicDetailsLayout;

  /**
   * star1 to star5 are separate fields rather than an array, so callers address each star by name.
   */
  @NonNull
  public final TextView star1;

  @NonNull
  public final TextView star2;

  @NonNull
  public final TextView star3;

  @NonNull
  public final TextView star4;

  @NonNull
  public final TextView star5;

  private ContentTopicRateBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @Nullable LinearLayout loginBasicDetailsLayout, @NonNull TextView star1,
      @NonNull TextView star2, @NonNull TextView star3, @NonNull TextView star4,
      @NonNull TextView star5) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.loginBasicDetailsLayout = loginBasicDetailsLayout;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTopicRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTopicRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent only provides layout params; attaching is a
    // separate step taken when attachToParent is true.
    View root = inflater.inflate(R.layout.content_topic_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTopicRateBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is cancel, then star_1 to star_5. For a layout lacking both star_2 and star_4,
    // id holds star_2 when the block is left, so only star_2 is reported.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // The cast sits after the cancel lookup, so a root that is not a LinearLayout and has no
      // cancel child reports the missing ID rather than a ClassCastException.
      LinearLayout _rootView = (LinearLayout) rootView;
      id = R.id.star_1;
      TextView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star_2;
      TextView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star_3;
      TextView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star_4;
      TextView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star_5;
      TextView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      LinearLayout loginBasicDetailsLayout = (LinearLayout) rootView;

      return new ContentTopicRateBinding(_rootView, cancel, loginBasicDetailsLayout, star1, star2,
          star3, star4, star5);
    }
    // Resolves the failing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
