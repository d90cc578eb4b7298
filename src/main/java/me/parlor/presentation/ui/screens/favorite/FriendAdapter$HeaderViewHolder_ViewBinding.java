/*
 * Fills the holder's mTitle with the headerTitle TextView found in the source view and clears it
 * on unbind. findRequiredViewAsType throws when that view is absent or is not a TextView. unbind
 * works only once, because it nulls target and a second call throws IllegalStateException.
 */
package me.parlor.presentation.ui.screens.favorite;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.parlor.R;

public class FriendAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private FriendAdapter.HeaderViewHolder target;

  public FriendAdapter$HeaderViewHolder_ViewBinding(FriendAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    FriendAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
  }
}
