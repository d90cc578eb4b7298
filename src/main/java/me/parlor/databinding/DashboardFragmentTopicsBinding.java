/*
 * Binds a CoordinatorLayout screen containing one RecyclerView for topics. inflate builds the view
 * from dashboard_fragment_topics, attaches it to parent only when asked, and passes it to bind.
 * bind looks up topics_recycler and throws with its resource name if it is absent; otherwise it
 * casts the root and wraps both views.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.parlor.R;

public final class DashboardFragmentTopicsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView topicsRecycler;

  private DashboardFragmentTopicsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView topicsRecycler) {
    this.rootView = rootView;
    this.topicsRecycler = topicsRecycler;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardFragmentTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardFragmentTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so a null parent is fine as long as attachToParent is
    // false.
    View root = inflater.inflate(R.layout.dashboard_fragment_topics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardFragmentTopicsBinding bind(@NonNull View rootView) {
    int id;
    // With only one required view, the block exits early only when topics_recycler is absent, and
    // id then names it.
    missingId: {
      id = R.id.topics_recycler;
      RecyclerView topicsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (topicsRecycler == null) {
        break missingId;
      }

      return new DashboardFragmentTopicsBinding((CoordinatorLayout) rootView, topicsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
