/*
 * Wraps the row_topic_room layout, a CardView with a topic image and title, as typed fields for
 * use as a list row. inflate creates the view and calls bind, which finds both children and throws
 * on the first one missing, so both fields are always set.
 */
package me.parlor.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.parlor.ui.R;

public final class RowTopicRoomBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView topicImage;

  @NonNull
  public final AppCompatTextView topicTitle;

  private RowTopicRoomBinding(@NonNull CardView rootView, @NonNull AppCompatImageView topicImage,
      @NonNull AppCompatTextView topicTitle) {
    this.rootView = rootView;
    this.topicImage = topicImage;
    this.topicTitle = topicTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTopicRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row detached, with no parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTopicRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the row; addView does when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.row_topic_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTopicRoomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // topicImage is searched first, so if both children are missing the exception names
    // topicImage, and topicTitle is never looked up.
    missingId: {
      id = R.id.topicImage;
      AppCompatImageView topicImage = ViewBindings.findChildViewById(rootView, id);
      if (topicImage == null) {
        break missingId;
      }

      id = R.id.topicTitle;
      AppCompatTextView topicTitle = ViewBindings.findChildViewById(rootView, id);
      if (topicTitle == null) {
        break missingId;
      }

      // The root must be a CardView; any other root type makes this cast throw a
      // ClassCastException.
      return new RowTopicRoomBinding((CardView) rootView, topicImage, topicTitle);
    }
    // Converts the failing id to a name such as me.parlor.ui:id/topicTitle for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
