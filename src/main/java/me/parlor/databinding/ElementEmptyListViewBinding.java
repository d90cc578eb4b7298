/*
 * Binds the empty-list placeholder layout: a FrameLayout root that holds a required button and a
 * required LinearLayout. inflate builds the view tree and passes it to bind, which finds the two
 * children by id. If either child is absent, bind throws an exception naming the first missing id.
 * Otherwise every field is final and non-null.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.parlor.R;

public final class ElementEmptyListViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button elementListEmptyButton;

  @NonNull
  public final LinearLayout elementListEmptyView;

  /**
   * Private, so every instance comes from bind with both children already found.
   */
  private ElementEmptyListViewBinding(@NonNull FrameLayout rootView,
      @NonNull Button elementListEmptyButton, @NonNull LinearLayout elementListEmptyView) {
    this.rootView = rootView;
    this.elementListEmptyButton = elementListEmptyButton;
    this.elementListEmptyView = elementListEmptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementEmptyListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementEmptyListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, a non-null parent provides layout parameters without attaching; addView
    // below attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.element_empty_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementEmptyListViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The button is checked before the list view, so if both are missing the message names the
    // button's id.
    missingId: {
      id = R.id.element_list_empty_button;
      Button elementListEmptyButton = ViewBindings.findChildViewById(rootView, id);
      if (elementListEmptyButton == null) {
        break missingId;
      }

      id = R.id.element_list_empty_view;
      LinearLayout elementListEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (elementListEmptyView == null) {
        break missingId;
      }

      // The root cast runs after both lookups, so a root that is not a FrameLayout raises
      // ClassCastException only once both children were found.
      return new ElementEmptyListViewBinding((FrameLayout) rootView, elementListEmptyButton,
          elementListEmptyView);
    }
    // Converts the id held at the break into its resource name, so the error shows a readable
    // entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
