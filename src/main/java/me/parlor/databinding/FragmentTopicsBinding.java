/*
 * Binds the topics layout: a LinearLayout root and the topic grid view inside it. Both inflate
 * overloads end in bind, which reuses the root as the container field and searches only for the
 * grid. It throws with the id's name when the grid is absent.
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
import me.parlor.presentation.ui.widget.topics.TopicsGrid2View;

public final class FragmentTopicsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, not to a separate child.
   */
  @NonNull
  public final LinearLayout fragmentTopicsContainer;

  @NonNull
  public final TopicsGrid2View topicList;

  private FragmentTopicsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentTopicsContainer, @NonNull TopicsGrid2View topicList) {
    this.rootView = rootView;
    this.fragmentTopicsContainer = fragmentTopicsContainer;
    this.topicList = topicList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_topics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Cast before id is first assigned, so a root of another type throws ClassCastException and
      // never reaches the missing-view message.
      LinearLayout fragmentTopicsContainer = (LinearLayout) rootView;

      id = R.id.topicList;
      TopicsGrid2View topicList = ViewBindings.findChildViewById(rootView, id);
      if (topicList == null) {
        break missingId;
      }

      // The root is cast twice, once for the container field and once for rootView, yielding the
      // same object in both.
      return new FragmentTopicsBinding((LinearLayout) rootView, fragmentTopicsContainer, topicList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
