/*
 * Binds the friends list layout: a RelativeLayout root with a native ad container, a RecyclerView
 * and a SwipeRefreshLayout. Both inflate overloads funnel into bind, which resolves the three
 * children in turn. It either builds the binding with all of them or throws, naming the first id
 * it could not find. The binding keeps no state other than these final references.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.parlor.R;
import me.parlor.ui.ads.NativeNormalAdViewContainer;

public final class FragmentRecyclerFriendsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Required like every other field: bind fails when this ad container is absent, before the list
   * views are even searched for.
   */
  @NonNull
  public final NativeNormalAdViewContainer admobNativeKeyFriendSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  private FragmentRecyclerFriendsBinding(@NonNull RelativeLayout rootView,
      @NonNull NativeNormalAdViewContainer admobNativeKeyFriendSearch,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshView) {
    this.rootView = rootView;
    this.admobNativeKeyFriendSearch = admobNativeKeyFriendSearch;
    this.recyclerView = recyclerView;
    this.swipeRefreshView = swipeRefreshView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecyclerFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecyclerFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters. Attaching is done separately with addView, so
    // bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_recycler_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerFriendsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The ad container is searched first, so its absence is reported even if the list views are
      // also missing.
      id = R.id.admobNativeKeyFriendSearch;
      NativeNormalAdViewContainer admobNativeKeyFriendSearch = ViewBindings.findChildViewById(rootView, id);
      if (admobNativeKeyFriendSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshView;
      SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      return new FragmentRecyclerFriendsBinding((RelativeLayout) rootView,
          admobNativeKeyFriendSearch, recyclerView, swipeRefreshView);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, it gives
    // the swipeRefreshView entry when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
