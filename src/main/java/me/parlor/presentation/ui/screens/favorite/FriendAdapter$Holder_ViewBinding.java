/*
 * Looks up the eight views of a FriendAdapter.Holder row by id in the source view and stores them
 * in the holder's fields; unbind nulls the same fields. findRequiredViewAsType throws, naming the
 * field, when an id is missing from the inflated layout or its view has a different type. The
 * layout ids and these lookups must therefore change together.
 */
package me.parlor.presentation.ui.screens.favorite;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.parlor.R;

public class FriendAdapter$Holder_ViewBinding implements Unbinder {
  private FriendAdapter.Holder target;

  public FriendAdapter$Holder_ViewBinding(FriendAdapter.Holder target, View source) {
    this.target = target;

    // The holder sets its whole-row click listener on this container.
    target.mContactLayout = Utils.findRequiredViewAsType(source, R.id.contactLayout, "field 'mContactLayout'", ViewGroup.class);
    target.mContactAvatar = Utils.findRequiredViewAsType(source, R.id.contactAvatar, "field 'mContactAvatar'", ImageView.class);
    target.mContactNickname = Utils.findRequiredViewAsType(source, R.id.contactNickname, "field 'mContactNickname'", TextView.class);
    target.mContactLabel = Utils.findRequiredViewAsType(source, R.id.contactLabel, "field 'mContactLabel'", TextView.class);
    target.mFavoriteImageView = Utils.findRequiredViewAsType(source, R.id.favorite_imageView, "field 'mFavoriteImageView'", ImageView.class);
    target.mBlockedUserImage = Utils.findRequiredViewAsType(source, R.id.blocked_user, "field 'mBlockedUserImage'", ImageView.class);
    target.mAddFriend = Utils.findRequiredViewAsType(source, R.id.addFriend, "field 'mAddFriend'", TextView.class);
    target.mContact = Utils.findRequiredViewAsType(source, R.id.iv_contact, "field 'mContact'", ImageView.class);
  }

  @Override
  public void unbind() {
    FriendAdapter.Holder target = this.target;
    // Clearing target before the fields makes a repeated unbind fail at once instead of nulling
    // the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContactLayout = null;
    target.mContactAvatar = null;
    target.mContactNickname = null;
    target.mContactLabel = null;
    target.mFavoriteImageView = null;
    target.mBlockedUserImage = null;
    target.mAddFriend = null;
    target.mContact = null;
  }
}
