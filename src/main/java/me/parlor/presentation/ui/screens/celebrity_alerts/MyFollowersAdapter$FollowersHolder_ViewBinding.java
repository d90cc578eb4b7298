/*
 * Binds and clears the FollowersHolder's following switch.
 */
package me.parlor.presentation.ui.screens.celebrity_alerts;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.parlor.R;

public class MyFollowersAdapter$FollowersHolder_ViewBinding implements Unbinder {
  private MyFollowersAdapter.FollowersHolder target;

  public MyFollowersAdapter$FollowersHolder_ViewBinding(MyFollowersAdapter.FollowersHolder target,
      View source) {
    this.target = target;

    // Throws if the item view has no view with id following, or that view is not a SwitchCompat;
    // the error message names the field.
    target.following = Utils.findRequiredViewAsType(source, R.id.following, "field 'following'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    MyFollowersAdapter.FollowersHolder target = this.target;
    // unbind may run only once, because target is cleared after the first call and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.following = null;
  }
}
