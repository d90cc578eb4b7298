/*
 * Binds a grid layout of thirteen TopicView cells under a LinearLayout root. The inflate overloads
 * build the view tree and hand it to bind, which finds every cell by id. bind stops at the first
 * absent cell and reports its resource name; otherwise it builds the binding with each cell as a
 * public final field.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.parlor.R;
import me.parlor.presentation.ui.widget.topics.TopicView;

/**
 * The fields are named topic1 to topic13 but declared in string order, so topic10 to topic13 sit
 * between topic1 and topic2. The constructor and bind use the same order.
 */
public final class WidgetTopicsGrid2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TopicView topic1;

  @NonNull
  public final TopicView topic10;

  @NonNull
  public final TopicView topic11;

  @NonNull
  public final TopicView topic12;

  @NonNull
  public final TopicView topic13;

  @NonNull
  public final TopicView topic2;

  @NonNull
  public final TopicView topic3;

  @NonNull
  public final TopicView topic4;

  @NonNull
  public final TopicView topic5;

  @NonNull
  public final TopicView topic6;

  @NonNull
  public final TopicView topic7;

  @NonNull
  public final TopicView topic8;

  @NonNull
  public final TopicView topic9;

  /**
   * All parameters share one type, so the compiler cannot catch a swapped argument. The order here
   * must match the call in bind, or fields would point at the wrong cells.
   */
  private WidgetTopicsGrid2Binding(@NonNull LinearLayout rootView, @NonNull TopicView topic1,
      @NonNull TopicView topic10, @NonNull TopicView topic11, @NonNull TopicView topic12,
      @NonNull TopicView topic13, @NonNull TopicView topic2, @NonNull TopicView topic3,
      @NonNull TopicView topic4, @NonNull TopicView topic5, @NonNull TopicView topic6,
      @NonNull TopicView topic7, @NonNull TopicView topic8, @NonNull TopicView topic9) {
    this.rootView = rootView;
    this.topic1 = topic1;
    this.topic10 = topic10;
    this.topic11 = topic11;
    this.topic12 = topic12;
    this.topic13 = topic13;
    this.topic2 = topic2;
    this.topic3 = topic3;
    this.topic4 = topic4;
    this.topic5 = topic5;
    this.topic6 = topic6;
    this.topic7 = topic7;
    this.topic8 = topic8;
    this.topic9 = topic9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTopicsGrid2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with no parent, so the root carries no container layout
    // params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTopicsGrid2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take the parent's layout
    // params. When asked, attachment is done afterwards by addView.
    View root = inflater.inflate(R.layout.widget_topics_grid2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTopicsGrid2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in the same string order as the fields. id is overwritten before each lookup, so
    // when a break happens it always names the view that was being searched.
    missingId: {
      id = R.id.topic1;
      TopicView topic1 = ViewBindings.findChildViewById(rootView, id);
      if (topic1 == null) {
        break missingId;
      }

      id = R.id.topic10;
      TopicView topic10 = ViewBindings.findChildViewById(rootView, id);
      if (topic10 == null) {
        break missingId;
      }

      id = R.id.topic11;
      TopicView topic11 = ViewBindings.findChildViewById(rootView, id);
      if (topic11 == null) {
        break missingId;
      }

      id = R.id.topic12;
      TopicView topic12 = ViewBindings.findChildViewById(rootView, id);
      if (topic12 == null) {
        break missingId;
      }

      id = R.id.topic13;
      TopicView topic13 = ViewBindings.findChildViewById(rootView, id);
      if (topic13 == null) {
        break missingId;
      }

      id = R.id.topic2;
      TopicView topic2 = ViewBindings.findChildViewById(rootView, id);
      if (topic2 == null) {
        break missingId;
      }

      id = R.id.topic3;
      TopicView topic3 = ViewBindings.findChildViewById(rootView, id);
      if (topic3 == null) {
        break missingId;
      }

      id = R.id.topic4;
      TopicView topic4 = ViewBindings.findChildViewById(rootView, id);
      if (topic4 == null) {
        break missingId;
      }

      id = R.id.topic5;
      TopicView topic5 = ViewBindings.findChildViewById(rootView, id);
      if (topic5 == null) {
        break missingId;
      }

      id = R.id.topic6;
      TopicView topic6 = ViewBindings.findChildViewById(rootView, id);
      if (topic6 == null) {
        break missingId;
      }

      id = R.id.topic7;
      TopicView topic7 = ViewBindings.findChildViewById(rootView, id);
      if (topic7 == null) {
        break missingId;
      }

      id = R.id.topic8;
      TopicView topic8 = ViewBindings.findChildViewById(rootView, id);
      if (topic8 == null) {
        break missingId;
      }

      id = R.id.topic9;
      TopicView topic9 = ViewBindings.findChildViewById(rootView, id);
      if (topic9 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. The arguments follow the constructor's
      // string order.
      return new WidgetTopicsGrid2Binding((LinearLayout) rootView, topic1, topic10, topic11,
          topic12, topic13, topic2, topic3, topic4, topic5, topic6, topic7, topic8, topic9);
    }
    // Example: if topic1 and topic10 are found but topic11 is not, control leaves the block with
    // id equal to R.id.topic11, and the exception message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
