/*
 * Binds the report dialog's five views by id onto its package-visible fields, on top of the base
 * dialog bindings, and clears them again on unbind. Utils.findRequiredView throws if a view id is
 * absent from the source layout.
 */
package me.parlor.presentation.ui.screens.call.topick.dialogs.report;

import android.view.View;

import butterknife.internal.Utils;

import me.parlor.R;
import me.parlor.presentation.ui.base.BaseParlorDialog_ViewBinding;

public class ReportDialog_ViewBinding extends BaseParlorDialog_ViewBinding {
  private ReportDialog target;

  public ReportDialog_ViewBinding(ReportDialog target, View source) {
    super(target, source);

    this.target = target;

    target.cancel = Utils.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.ofTopick = Utils.findRequiredView(source, R.id.off_topick, "field 'ofTopick'");
    target.underAge = Utils.findRequiredView(source, R.id.under_age, "field 'underAge'");
    target.iamge = Utils.findRequiredView(source, R.id.image, "field 'iamge'");
    target.abusive = Utils.findRequiredView(source, R.id.user_abusive, "field 'abusive'");
  }

  @Override
  public void unbind() {
    ReportDialog target = this.target;
    // A second unbind throws, because the first one nulled target. The fields are cleared before
    // super.unbind releases the base bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.ofTopick = null;
    target.underAge = null;
    target.iamge = null;
    target.abusive = null;

    super.unbind();
  }
}
