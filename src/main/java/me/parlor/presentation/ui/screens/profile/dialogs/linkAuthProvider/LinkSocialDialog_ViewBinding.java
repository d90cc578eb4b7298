/*
 * Extends the base dialog binding by finding the dialog's RecyclerView by id, which must be
 * present, and clears it again on unbind after checking that the bindings were not already
 * cleared.
 */
package me.parlor.presentation.ui.screens.profile.dialogs.linkAuthProvider;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import me.parlor.R;
import me.parlor.presentation.ui.base.BaseParlorDialog_ViewBinding;

public final class LinkSocialDialog_ViewBinding extends BaseParlorDialog_ViewBinding {
  private LinkSocialDialog target;

  public LinkSocialDialog_ViewBinding(LinkSocialDialog target, View source) {
    super(target, source);
    this.target = target;

    target.vContentRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'vContentRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LinkSocialDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vContentRecycler = null;

    super.unbind();
  }
}
