/*
 * Connects RateDialog's cancel view and five star views to views found by id in the given root,
 * after the base binding fills the inherited fields, and nulls them again on unbind.
 */
package me.parlor.presentation.ui.screens.call.topick.dialogs.rate;

import android.view.View;

import butterknife.internal.Utils;

import me.parlor.R;
import me.parlor.presentation.ui.base.BaseParlorDialog_ViewBinding;

public class RateDialog_ViewBinding extends BaseParlorDialog_ViewBinding {
  private RateDialog target;

  public RateDialog_ViewBinding(RateDialog target, View source) {
    super(target, source);

    this.target = target;

    // A missing id makes the lookup throw an exception naming the field, so the layout must
    // contain all six views.
    target.cancel = Utils.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.rate_1 = Utils.findRequiredView(source, R.id.star_1, "field 'rate_1'");
    target.rate_2 = Utils.findRequiredView(source, R.id.star_2, "field 'rate_2'");
    target.rate_3 = Utils.findRequiredView(source, R.id.star_3, "field 'rate_3'");
    target.rate_4 = Utils.findRequiredView(source, R.id.star_4, "field 'rate_4'");
    target.rate_5 = Utils.findRequiredView(source, R.id.star_5, "field 'rate_5'");
  }

  @Override
  public void unbind() {
    RateDialog target = this.target;
    // Unbinding twice throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.rate_1 = null;
    target.rate_2 = null;
    target.rate_3 = null;
    target.rate_4 = null;
    target.rate_5 = null;

    super.unbind();
  }
}
