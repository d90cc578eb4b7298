/*
 * Binds a provider row's icon and link-state text views by id into an AuthHolder, throwing with
 * the field name if either is missing, and nulls both on unbind. A second unbind throws because
 * target is cleared first.
 */
package me.parlor.presentation.ui.screens.profile.dialogs.linkAuthProvider;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.parlor.R;

public class AuthProviderAdapter$AuthHolder_ViewBinding implements Unbinder {
  private AuthProviderAdapter.AuthHolder target;

  public AuthProviderAdapter$AuthHolder_ViewBinding(AuthProviderAdapter.AuthHolder target,
      View source) {
    this.target = target;

    target.ic = Utils.findRequiredViewAsType(source, R.id.ic_linked, "field 'ic'", ImageView.class);
    target.linkState = Utils.findRequiredViewAsType(source, R.id.link_sate, "field 'linkState'", TextView.class);
  }

  @Override
  public void unbind() {
    AuthProviderAdapter.AuthHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ic = null;
    target.linkState = null;
  }
}
