/*
 * Looks up the five views of a contact row in the source view and stores them on a
 * ContactAdapter.ViewHolder, then unbind drops all five references. The lookups run in the
 * constructor, so a row layout that lacks any of these ids, or holds a view of another type under
 * one, fails at bind time.
 */
package me.parlor.presentation.ui.adapters.contact;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.parlor.R;

public class ContactAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContactAdapter.ViewHolder target;

  public ContactAdapter$ViewHolder_ViewBinding(ContactAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mContactLayout = Utils.findRequiredViewAsType(source, R.id.contactLayout, "field 'mContactLayout'", ViewGroup.class);
    target.mContactAvatar = Utils.findRequiredViewAsType(source, R.id.contactAvatar, "field 'mContactAvatar'", ImageView.class);
    target.mContactNickname = Utils.findRequiredViewAsType(source, R.id.contactNickname, "field 'mContactNickname'", TextView.class);
    target.mContactLabel = Utils.findRequiredViewAsType(source, R.id.contactLabel, "field 'mContactLabel'", TextView.class);
    target.mFavoriteImageView = Utils.findRequiredViewAsType(source, R.id.favorite_imageView, "field 'mFavoriteImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ContactAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any further unbind call throws rather than clearing the fields a
    // second time.
    this.target = null;

    target.mContactLayout = null;
    target.mContactAvatar = null;
    target.mContactNickname = null;
    target.mContactLabel = null;
    target.mFavoriteImageView = null;
  }
}
