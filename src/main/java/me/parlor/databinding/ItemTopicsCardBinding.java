/*
 * Binds the topic-card layout to typed fields: inflate builds the LinearLayout root and passes it
 * to bind, which finds the left and right TopicView children by ID and keeps them with the root in
 * final fields.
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

public final class ItemTopicsCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TopicView topicLeft;

  @NonNull
  public final TopicView topicRight;

  private ItemTopicsCardBinding(@NonNull LinearLayout rootView, @NonNull TopicView topicLeft,
      @NonNull TopicView topicRight) {
    this.rootView = rootView;
    this.topicLeft = topicLeft;
    this.topicRight = topicRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take parent's layout params; the
    // view is added by hand only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_topics_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicsCardBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last ID tried, so a null lookup breaks out to the throw naming that view; if
    // topic_left is found but topic_right is not, the message names topic_right.
    missingId: {
      id = R.id.topic_left;
      TopicView topicLeft = ViewBindings.findChildViewById(rootView, id);
      if (topicLeft == null) {
        break missingId;
      }

      id = R.id.topic_right;
      TopicView topicRight = ViewBindings.findChildViewById(rootView, id);
      if (topicRight == null) {
        break missingId;
      }

      return new ItemTopicsCardBinding((LinearLayout) rootView, topicLeft, topicRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
