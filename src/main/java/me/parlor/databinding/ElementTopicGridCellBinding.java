/*
 * Binds a topic grid cell: a FrameLayout root holding one required TopicsImageView. inflate builds
 * the tree and passes it to bind, which finds the image view by id. bind throws, naming that id,
 * when the view is absent. The view is exposed as a final field.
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
import me.parlor.presentation.ui.widget.topics.TopicsImageView;

public final class ElementTopicGridCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TopicsImageView elementTopicsImageView;

  /**
   * Private, so every instance comes from bind after the image view has been found.
   */
  private ElementTopicGridCellBinding(@NonNull FrameLayout rootView,
      @NonNull TopicsImageView elementTopicsImageView) {
    this.rootView = rootView;
    this.elementTopicsImageView = elementTopicsImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementTopicGridCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementTopicGridCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so a parent can supply layout parameters; addView runs only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.element_topic_grid_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementTopicGridCellBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The single lookup means the message can only ever name the image view's id.
    missingId: {
      id = R.id.element_topics_image_view;
      // findChildViewById is generic, so the assignment casts the result; a view with this id that
      // is not a TopicsImageView raises ClassCastException rather than a null result.
      TopicsImageView elementTopicsImageView = ViewBindings.findChildViewById(rootView, id);
      if (elementTopicsImageView == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a FrameLayout.
      return new ElementTopicGridCellBinding((FrameLayout) rootView, elementTopicsImageView);
    }
    // Turns the missing numeric id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
