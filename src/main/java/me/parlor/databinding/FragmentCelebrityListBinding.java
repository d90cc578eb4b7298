/*
 * Binds the celebrity list screen: a LinearLayout root with a required banner container and a
 * required RecyclerView. inflate builds the tree and passes it to bind. bind looks up both
 * children by id and throws, naming the first missing one, if either is absent. Callers then use
 * the two public final fields, for example to attach an adapter to the list.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.parlor.R;

public final class FragmentCelebrityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout advBannerContainer;

  @NonNull
  public final RecyclerView celebrityList;

  /**
   * Private, so both children are always checked non-null by bind before an instance exists.
   */
  private FragmentCelebrityListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout advBannerContainer, @NonNull RecyclerView celebrityList) {
    this.rootView = rootView;
    this.advBannerContainer = advBannerContainer;
    this.celebrityList = celebrityList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCelebrityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCelebrityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes layout parameters only; attaching happens through addView when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_celebrity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCelebrityListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The banner container is checked first, so when both children are missing the message names
    // the banner container's id.
    missingId: {
      id = R.id.adv_banner_container;
      RelativeLayout advBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (advBannerContainer == null) {
        break missingId;
      }

      id = R.id.celebrityList;
      RecyclerView celebrityList = ViewBindings.findChildViewById(rootView, id);
      if (celebrityList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even after both lookups pass.
      return new FragmentCelebrityListBinding((LinearLayout) rootView, advBannerContainer,
          celebrityList);
    }
    // getResourceName gives the readable package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
