/*
 * Finds the dialog's two password fields and two buttons by view id, after the base dialog binding
 * has bound its own views, and clears them all again on unbind. The findRequired calls throw if an
 * id is missing from the layout, naming the field in the message.
 */
package me.parlor.presentation.ui.screens.profile.dialogs.RestPassword;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import me.parlor.R;
import me.parlor.presentation.ui.base.BaseParlorDialog_ViewBinding;

public class PasswordChangeDialog_ViewBinding extends BaseParlorDialog_ViewBinding {
  private PasswordChangeDialog target;

  public PasswordChangeDialog_ViewBinding(PasswordChangeDialog target, View source) {
    super(target, source);
    this.target = target;

    target.password = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'password'", EditText.class);
    target.confirmPassword = Utils.findRequiredViewAsType(source, R.id.input_confirm_password, "field 'confirmPassword'", EditText.class);
    target.cancel = Utils.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.change = Utils.findRequiredView(source, R.id.change, "field 'change'");
  }

  @Override
  public void unbind() {
    PasswordChangeDialog target = this.target;
    // target is nulled by the first unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.password = null;
    target.confirmPassword = null;
    target.cancel = null;
    target.change = null;

    // The base bindings are cleared after this class's own fields.
    super.unbind();
  }
}
