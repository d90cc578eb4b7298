/*
 * Wraps the item_followers_item layout, whose root is a SwitchCompat. The root is also exposed as
 * following, so the two fields hold one view. bind does no child lookup; it only checks for null
 * and casts.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import me.parlor.R;

public final class ItemFollowersItemBinding implements ViewBinding {
  @NonNull
  private final SwitchCompat rootView;

  @NonNull
  public final SwitchCompat following;

  private ItemFollowersItemBinding(@NonNull SwitchCompat rootView, @NonNull SwitchCompat following) {
    this.rootView = rootView;
    this.following = following;
  }

  @Override
  @NonNull
  public SwitchCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_followers_item, parent, false);
    // With attachToParent true, parent must be non-null, since the view is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowersItemBinding bind(@NonNull View rootView) {
    // There is no child lookup that could fail, so the only failure checked before the cast is a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is reused as following, so toggling following changes the root view itself; a
    // non-SwitchCompat root throws ClassCastException.
    SwitchCompat following = (SwitchCompat) rootView;

    return new ItemFollowersItemBinding((SwitchCompat) rootView, following);
  }
}
