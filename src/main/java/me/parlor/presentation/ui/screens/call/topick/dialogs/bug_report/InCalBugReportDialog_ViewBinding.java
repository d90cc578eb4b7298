/*
 * Connects InCalBugReportDialog's view fields to views found by id in the given root, after the
 * base binding handles the inherited fields, and clears them again on unbind.
 */
package me.parlor.presentation.ui.screens.call.topick.dialogs.bug_report;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import me.parlor.R;
import me.parlor.presentation.ui.base.BaseParlorDialog_ViewBinding;

public class InCalBugReportDialog_ViewBinding extends BaseParlorDialog_ViewBinding {
  private InCalBugReportDialog target;

  public InCalBugReportDialog_ViewBinding(InCalBugReportDialog target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup fails with an exception naming the field if the id is missing from the
    // inflated layout.
    target.cancel = Utils.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.cantHear = Utils.findRequiredView(source, R.id.cant_hear, "field 'cantHear'");
    target.callDroped = Utils.findRequiredView(source, R.id.call_dropped, "field 'callDroped'");
    target.noPeople = Utils.findRequiredView(source, R.id.no_people, "field 'noPeople'");
    target.progressWidget = Utils.findRequiredViewAsType(source,
        R.id.prgoressView, "field 'progressWidget'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    InCalBugReportDialog target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.cantHear = null;
    target.callDroped = null;
    target.noPeople = null;
    target.progressWidget = null;

    // Fields of this dialog are cleared before the base binding releases its own.
    super.unbind();
  }
}
